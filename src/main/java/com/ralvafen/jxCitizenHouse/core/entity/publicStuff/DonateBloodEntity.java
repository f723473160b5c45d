/*
 * Flat holder of four strings with matching getters and setters. Nothing is nested, validated or
 * converted, so each field reads null until set.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class DonateBloodEntity {

    /**
     * Bloodvolume : 0
     * name : A-
     * recordBloodvolume : 0
     */

    private String Bloodvolume;
    private String name;
    private String recordBloodvolume;
    /**
     * A date kept as text, so ordering donations by it is a string comparison unless it is parsed
     * first.
     */
    private String blooddonationdate;

    /**
     * The derived bean property is bloodvolume although the field itself is capitalized.
     */
    public String getBloodvolume() {
        return Bloodvolume;
    }

    public void setBloodvolume(String Bloodvolume) {
        this.Bloodvolume = Bloodvolume;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRecordBloodvolume() {
        return recordBloodvolume;
    }

    public void setRecordBloodvolume(String recordBloodvolume) {
        this.recordBloodvolume = recordBloodvolume;
    }

    public String getBlooddonationdate() {
        return blooddonationdate;
    }

    public void setBlooddonationdate(String blooddonationdate) {
        this.blooddonationdate = blooddonationdate;
    }
}
