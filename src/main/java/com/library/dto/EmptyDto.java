/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.library.dto;

public class EmptyDto {
}
