/*
 * Holds the details gathered during sign-up (email, password, name, birth date, gender, birthday
 * visibility, avatar path and Facebook data) and lets them travel between Android components as a
 * Parcel. The private Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so adding or moving a field means changing both together. The birth date is kept as three
 * separate ints and joined into a date string only on request.
 */
package com.torvevan.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import unnamed.TimeFormat;

@SuppressWarnings("unused")
public class Registration implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<Registration> CREATOR = new Creator<Registration>() {
        @Override
        public Registration createFromParcel(Parcel in) {
            return new Registration(in);
        }

        @Override
        public Registration[] newArray(int size) {
            return new Registration[size];
        }
    };

    private String eMail;
    private String password;
    private String name;
    private int birthDay;
    private int birthMonth;
    private int birthYear;
    private Gender gender;
    private boolean isBirthdayPublic;
    private String avatarPath;
    private String facebookBirthday;
    private String facebookAccessToken;

    @SuppressWarnings("WeakerAccess")
    public Registration() {
    }

    private Registration(Parcel in) {
        eMail = in.readString();
        password = in.readString();
        name = in.readString();
        birthDay = in.readInt();
        birthMonth = in.readInt();
        birthYear = in.readInt();
        // The enum travels as a Serializable, so a null gender also survives the round trip.
        gender = (Gender) in.readSerializable();
        // The boolean was written as 1 or 0, so any positive value reads back as true.
        isBirthdayPublic = in.readInt() > 0;
        avatarPath = in.readString();
        facebookBirthday = in.readString();
        facebookAccessToken = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eMail);
        dest.writeString(password);
        dest.writeString(name);
        dest.writeInt(birthDay);
        dest.writeInt(birthMonth);
        dest.writeInt(birthYear);
        dest.writeSerializable(gender);
        dest.writeInt(isBirthdayPublic ? 1 : 0);
        dest.writeString(avatarPath);
        dest.writeString(facebookBirthday);
        dest.writeString(facebookAccessToken);
    }

    public String getEmail() {
        return eMail;
    }

    public void setEmail(String eMail) {
        this.eMail = eMail;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Calendar months count from 0, so birthDay 5, birthMonth 2, birthYear 1990 sets 5 March 1990.
     * The default Calendar is lenient and rolls values out of range over; an unset day of 0
     * becomes the last day of the previous month. The time of day stays at the current time, but
     * the yyyy-MM-dd pattern leaves it out.
     */
    public String getBirthdayAsString() {
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, birthYear);
        cal.set(Calendar.MONTH, birthMonth);
        cal.set(Calendar.DAY_OF_MONTH, birthDay);
        return TimeFormat.format(cal.getTime(), "yyyy-MM-dd");
    }

    /**
     * Arguments come as day, month, year, with the month in the zero-based Calendar numbering that
     * getBirthdayAsString expects.
     */
    public void setBirthday(int birthDay, int birthMonth, int birthYear) {
        this.birthDay = birthDay;
        this.birthMonth = birthMonth;
        this.birthYear = birthYear;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public boolean isBirthdayPublic() {
        return isBirthdayPublic;
    }

    public void setBirthdayPublic(boolean birthdayPublic) {
        isBirthdayPublic = birthdayPublic;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getFacebookBirthday() {
        return facebookBirthday;
    }

    public void setFacebookBirthday(String facebookBirthday) {
        this.facebookBirthday = facebookBirthday;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public int getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(int birthDay) {
        this.birthDay = birthDay;
    }

    public int getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(int birthMonth) {
        this.birthMonth = birthMonth;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    /**
     * Each constant carries a fixed number that getApiValue returns; it is stored apart from the
     * ordinal, so reordering the constants would not change it.
     */
    public enum Gender {
        NO_GENDER(0),
        MALE(1),
        FEMALE(2),
        PRIVATE(3);

        private final int value;

        Gender(int value) {
            this.value = value;
        }

        public int getApiValue() {
            return value;
        }
    }
}
