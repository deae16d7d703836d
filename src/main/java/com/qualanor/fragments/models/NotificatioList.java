/*
 * Holds one notification entry: its id, the related order id, the message text, read and active
 * flags, a notification type and two creation-date strings. NotificationModel keeps a list of
 * these.
 */
package com.qualanor.fragments.models;

import java.io.Serializable;

/**
 * This class has object of single data item and has setter and method to set the data item in
 * pojo object
 */
public class NotificatioList implements Serializable {


    private int id = 0;
    private int orderId = 0;
    private String message = "";
    private boolean isread = false;
    private boolean isactive = false;
    /**
     * Both dates are kept as plain strings; nothing here parses or checks their format, and
     * newcreatdate is stored separately from creationdate.
     */
    private String creationdate = "";
    /**
     * NotificationType is an int code whose values are not defined in this class.
     */
    private int NotificationType = 0;
    private String newcreatdate = "";

    public NotificatioList() {

    }

    public String getCreationdate() {
        return creationdate;
    }

    public void setCreationdate(String creationdate) {
        this.creationdate = creationdate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The boolean flags are read by isactive and isread and written by setIsactive and setIsread.
     */
    public boolean isactive() {
        return isactive;
    }

    public void setIsactive(boolean isactive) {
        this.isactive = isactive;
    }

    public boolean isread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getNotificationType() {
        return NotificationType;
    }

    public void setNotificationType(int notificationType) {
        NotificationType = notificationType;
    }

    public String getNewcreatdate() {
        return newcreatdate;
    }

    public void setNewcreatdate(String newcreatdate) {
        this.newcreatdate = newcreatdate;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}
