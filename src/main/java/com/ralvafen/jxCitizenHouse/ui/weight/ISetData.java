/*
 * Declares one callback through which implementers receive a single string value.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

public interface ISetData {
    void setData(String data);
}
