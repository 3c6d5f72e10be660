/*
 * Read-only message record: id, title, content and createTime as strings, with isread as a plain
 * int whose values this class does not restrict.
 */
package com.ixlelia.jbk.vo;

public class MessageVo {
    private String id;
    private String title;
    private String content;
    private String createTime;
    private int isread;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsread() {
        return isread;
    }
}
