/*
 * Empty class with no fields or methods; an instance carries no data.
 */
package cn.melbelia.ttx_student.Dto;

public class BalancePayDto {
}
