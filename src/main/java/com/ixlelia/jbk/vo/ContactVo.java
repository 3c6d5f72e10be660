/*
 * Pairs a name with a phone, fixed at construction; with no getters, the fields are never read
 * here.
 */
package com.ixlelia.jbk.vo;

/**
 * One phone-book entry, uploaded as JSON.
 */
public class ContactVo {
    private String name;
    private String phone;

    public ContactVo(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
