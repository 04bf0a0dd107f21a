/*
 * Holds an answer's status code, which callers compare with SUCCESS.
 */
package com.calrotec.menu.dto;

public class BaseDTO {

    public static final int SUCCESS = 200;

    public int code;
}
