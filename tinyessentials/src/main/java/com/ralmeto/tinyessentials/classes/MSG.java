package com.ralmeto.tinyessentials.classes;

/**
 * One private message, by the display names of its sender and receiver, kept in MsgCmd.MSGList for /r.
 */
public class MSG {

    private String sender;
    private String reciever;

    public MSG(String sender, String reciever) {
        this.sender = sender;
        this.reciever = reciever;
    }

    public String getSender() {
        return sender;
    }

    public String getReciever() {
        return reciever;
    }
}
