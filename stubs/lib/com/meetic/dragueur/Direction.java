// Stand-in for the Dragueur library (not served by Maven Central): only the members this app calls.
package com.meetic.dragueur;

/** 卡片被拖出的方向 */
public enum Direction {
    LEFT, RIGHT
}
