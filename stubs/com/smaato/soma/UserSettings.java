// Stand-in for the Smaato ad SDK (com.smaato.soma): no registry serves it, and the ad service isn't
// rebuilt.
package com.smaato.soma;

/** Targeting data sent with an ad request. */
public class UserSettings {
    private double latitude;
    private double longitude;
    private int age;
    private String country = "";
    private String keywordList = "";
    private String searchQuery = "";
    private String userGender = "";
    private boolean userProfileEnabled;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getKeywordList() {
        return keywordList;
    }

    public void setKeywordList(String keywordList) {
        this.keywordList = keywordList;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public String getUserGender() {
        return userGender;
    }

    public void setUserGender(String userGender) {
        this.userGender = userGender;
    }

    public boolean getuserProfileEnabled() {
        return userProfileEnabled;
    }

    public void setuserProfileEnabled(boolean userProfileEnabled) {
        this.userProfileEnabled = userProfileEnabled;
    }
}
