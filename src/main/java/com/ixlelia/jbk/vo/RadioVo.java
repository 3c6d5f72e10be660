/*
 * A name paired with an int value, fixed at construction; OptionsDialog lists the names in list
 * order.
 */
package com.ixlelia.jbk.vo;

public class RadioVo {
    private String name;
    private int value;

    public RadioVo(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
