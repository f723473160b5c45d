/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

public class EditWithLeftImageVIew {
}
