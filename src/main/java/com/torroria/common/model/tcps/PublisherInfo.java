/*
 * Holds one cargo owner's profile as plain fields with getters. Only nickName and face can be
 * changed through setters. The other private fields are never written by code in this class, so
 * they keep whatever values the object was created with, which is null or 0 by default. userId,
 * nickName, inviteCode and state are also public, so other code can read or write them directly.
 */
package com.torroria.common.model.tcps;

/**
 * The cargo owner's profile (user/getBaseInfo's data), cached by AuthUtil as JSON.
 * state: 0 not certified, 1 in review, 2 certified, 3 refused. userType: 0 company, 1 person.
 */
public class PublisherInfo {
    public String userId;
    private String tel;
    private String name;
    public String nickName;
    private String realName;
    private String sex;
    private String face;
    private String photoUrl;
    public String inviteCode;
    public int state;
    private int userType;
    private int userAttr;
    private int level;
    private String orgName;

    public String getUserId() {
        return userId;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getState() {
        return state;
    }

    public int getUserType() {
        return userType;
    }

    public int getUserAttr() {
        return userAttr;
    }

    public int getLevel() {
        return level;
    }

    public String getOrgName() {
        return orgName;
    }

    @Override
    public String toString() {
        // Prints only userId, tel, name, state, userType and userAttr. nickName, face, level,
        // orgName and the remaining fields are left out.
        return "PublisherInfo{" +
                "userId='" + userId + '\'' +
                ", tel='" + tel + '\'' +
                ", name='" + name + '\'' +
                ", state=" + state +
                ", userType=" + userType +
                ", userAttr=" + userAttr +
                '}';
    }
}
