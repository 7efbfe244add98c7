/*
 * Keeps a user's profile as one Realm object: ids and login strings, profile text and avatars,
 * dates, gender and age, a Privacy, a Count, a profile Photo, tags, and lists of recent photos and
 * social profiles. Gson fills the @Expose fields, using the Java field names for all but
 * birthdayPublic. Every public accessor goes through a realmGet$ or realmSet$ method, which in
 * this class only reads or writes the field. Two helpers derive values from stored fields:
 * isUserAnonymous recognizes a fixed sentinel id and name, and getPlaceholderAvatarResId picks a
 * default avatar drawable from gender.
 */
package com.torvevan.user.model.realm;

import android.text.TextUtils;

import com.torvevan.R;
import com.torvevan.photo.realm.Photo;

import java.util.Date;

import unnamed.CurrentUserRealmInterface;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import io.realm.RealmList;
import io.realm.RealmObject;

public class CurrentUser extends RealmObject implements CurrentUserRealmInterface {

	private @Expose String userId;
	private @Expose String sign;
	private @Expose String password;
	private @Expose String email;
	private @Expose String fullname;
	private @Expose String avatarOriginal;
	private @Expose String avatar;
	/**
	 * gender is an int code, and only the value 2 has meaning in this class.
	 * getPlaceholderAvatarResId treats 2 as female and every other value, including the default 0,
	 * as male.
	 */
	private @Expose int gender;
	/**
	 * privacy and counts are separate objects even though Privacy and Count share four field
	 * names; neither is derived from the other.
	 */
	private @Expose Privacy privacy;
	private @Expose int ages;
	private @Expose String phonenumber;
	private @Expose String aboutMe;
	private @Expose Count counts;
	/**
	 * lastPhotos keeps its list instance once it exists: setLastPhotos refills that list in place,
	 * while realmSet$lastPhotos swaps the reference directly.
	 */
	private @Expose RealmList<Photo> lastPhotos;
	/**
	 * The three Date fields carry no format here; how JSON text turns into a Date is left to the
	 * Gson instance that parses it.
	 */
	private @Expose Date lastUpdateDate;
	private @Expose String socialNetwork;
	private @Expose String socialUserName;
	private @Expose String socialPassword;
	private @Expose String source;
	private @Expose Date joinedDate;
	private @Expose Date birthday;
	/**
	 * totalToFavorites and totalPhotos are stored on their own and are not computed from counts or
	 * lastPhotos anywhere in this class.
	 */
	private @Expose int totalToFavorites;
	private @Expose int totalPhotos;
	private @Expose boolean userIsFavorite;
	/**
	 * birthdayPublic is the only field mapped under a different JSON key, birthday_public.
	 */
	private @Expose @SerializedName("birthday_public") boolean birthdayPublic;
	private @Expose Photo photo;
	private @Expose UserTags tags;
	private @Expose String token;
	/**
	 * socialProfiles, unlike lastPhotos, is replaced wholesale by its setter, and a null argument
	 * is stored as given.
	 */
	private @Expose RealmList<SocialProfile> socialProfiles;
	/**
	 * Returns true only when userId and fullname both equal their fixed sentinel strings. Each
	 * isEmpty check runs before equals, so a null field yields false instead of a
	 * NullPointerException. Example: the sentinel id with fullname "Ann" gives false, and both
	 * sentinels give true.
	 */
	public boolean isUserAnonymous() {
		return !TextUtils.isEmpty(realmGet$userId())
				&& realmGet$userId().equals("com.torveVan#ANONYMOUS_USER_ID")
				&& !TextUtils.isEmpty(realmGet$fullname())
				&& realmGet$fullname().equals("com.torveVan#ANONYMOUS_USER_NAME");
	}

	/**
	 * Example: gender 2 returns ic_avatar_default_female, and gender 0, 1 or any other value
	 * returns ic_avatar_default_male. The result is a resource id, not a loaded drawable.
	 */
	public int getPlaceholderAvatarResId() {
		return realmGet$gender() == 2 ? R.drawable.ic_avatar_default_female
				: R.drawable.ic_avatar_default_male;
	}

	public String getUserId() {
		return realmGet$userId();
	}

	public void setUserId(String userId) {
		realmSet$userId(userId);
	}

	public String getToken() {
		return realmGet$token();
	}

	public void setToken(String token) {
		realmSet$token(token);
	}

	public String getPassword() {
		return realmGet$password();
	}

	public void setPassword(String password) {
		realmSet$password(password);
	}

	public String getEmail() {
		return realmGet$email();
	}

	public void setEmail(String email) {
		realmSet$email(email);
	}

	public String getFullname() {
		return realmGet$fullname();
	}

	public void setFullname(String fullname) {
		realmSet$fullname(fullname);
	}

	public String getAboutMe() {
		return realmGet$aboutMe();
	}

	public void setAboutMe(String aboutMe) {
		realmSet$aboutMe(aboutMe);
	}

	public String getAvatar() {
		return realmGet$avatar();
	}

	public void setAvatar(String avatar) {
		realmSet$avatar(avatar);
	}

	public String getAvatarOriginal() {
		return realmGet$avatarOriginal();
	}

	public void setAvatarOriginal(String avatarOriginal) {
		realmSet$avatarOriginal(avatarOriginal);
	}

	public int getAges() {
		return realmGet$ages();
	}

	public void setAges(int ages) {
		realmSet$ages(ages);
	}

	public String getPhonenumber() {
		return realmGet$phonenumber();
	}

	public void setPhonenumber(String phonenumber) {
		realmSet$phonenumber(phonenumber);
	}

	public String getSign() {
		return realmGet$sign();
	}

	public void setSign(String sign) {
		realmSet$sign(sign);
	}

	public Date getLastUpdateDate() {
		return realmGet$lastUpdateDate();
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		realmSet$lastUpdateDate(lastUpdateDate);
	}

	public String getSocialNetwork() {
		return realmGet$socialNetwork();
	}

	public void setSocialNetwork(String socialNetwork) {
		realmSet$socialNetwork(socialNetwork);
	}

	public String getSocialUserName() {
		return realmGet$socialUserName();
	}

	public void setSocialUserName(String socialUserName) {
		realmSet$socialUserName(socialUserName);
	}

	public String getSocialPassword() {
		return realmGet$socialPassword();
	}

	public void setSocialPassword(String socialPassword) {
		realmSet$socialPassword(socialPassword);
	}

	public String getSource() {
		return realmGet$source();
	}

	public void setSource(String source) {
		realmSet$source(source);
	}

	public Date getJoinedDate() {
		return realmGet$joinedDate();
	}

	public void setJoinedDate(Date joinedDate) {
		realmSet$joinedDate(joinedDate);
	}

	public Date getBirthday() {
		return realmGet$birthday();
	}

	public void setBirthday(Date birthday) {
		realmSet$birthday(birthday);
	}

	public int getGender() {
		return realmGet$gender();
	}

	public void setGender(int gender) {
		realmSet$gender(gender);
	}

	public int getTotalToFavorites() {
		return realmGet$totalToFavorites();
	}

	public void setTotalToFavorites(int totalToFavorites) {
		realmSet$totalToFavorites(totalToFavorites);
	}

	public int getTotalPhotos() {
		return realmGet$totalPhotos();
	}

	public void setTotalPhotos(int totalPhotos) {
		realmSet$totalPhotos(totalPhotos);
	}

	public boolean isUserIsFavorite() {
		return realmGet$userIsFavorite();
	}

	public void setUserIsFavorite(boolean userIsFavorite) {
		realmSet$userIsFavorite(userIsFavorite);
	}

	public boolean isBirthdayPublic() {
		return realmGet$birthdayPublic();
	}

	public void setBirthdayPublic(boolean birthdayPublic) {
		realmSet$birthdayPublic(birthdayPublic);
	}

	public Photo getPhoto() {
		return realmGet$photo();
	}

	public void setPhoto(Photo photo) {
		realmSet$photo(photo);
	}

	public UserTags getTags() {
		return realmGet$tags();
	}

	public void setTags(UserTags tags) {
		realmSet$tags(tags);
	}

	public Count getCounts() {
		return realmGet$counts();
	}

	public void setCounts(Count counts) {
		realmSet$counts(counts);
	}

	public RealmList<Photo> getLastPhotos() {
		return realmGet$lastPhotos();
	}

	/**
	 * A null argument is ignored, so this cannot clear lastPhotos; pass an empty list for that.
	 * Otherwise the stored list is created on first use, then emptied and refilled. It ends with
	 * exactly the given elements in their order while keeping its own identity.
	 */
	public void setLastPhotos(RealmList<Photo> lastPhotos) {
		if (lastPhotos != null) {
			if (realmGet$lastPhotos() == null) {
				realmSet$lastPhotos(new RealmList<>());
			}
			// The argument must not be the stored list itself: clear would empty it before addAll
			// reads from it, leaving lastPhotos empty.
			realmGet$lastPhotos().clear();
			realmGet$lastPhotos().addAll(lastPhotos);
		}
	}

	public Privacy getPrivacy() {
		return realmGet$privacy();
	}

	public void setPrivacy(Privacy privacy) {
		realmSet$privacy(privacy);
	}

	public RealmList<SocialProfile> getSocialProfiles() {
		return realmGet$socialProfiles();
	}

	public void setSocialProfiles(RealmList<SocialProfile> socialProfiles) {
		realmSet$socialProfiles(socialProfiles);
	}


	/**
	 * From here on, the realmGet$ and realmSet$ methods are the only code that reads or writes the
	 * fields directly; the public accessors above all route through them.
	 */
	@Override
	public String realmGet$aboutMe() {
		return aboutMe;
	}

	@Override
	public int realmGet$ages() {
		return ages;
	}

	@Override
	public String realmGet$avatar() {
		return avatar;
	}

	@Override
	public String realmGet$avatarOriginal() {
		return avatarOriginal;
	}

	@Override
	public Date realmGet$birthday() {
		return birthday;
	}

	@Override
	public boolean realmGet$birthdayPublic() {
		return birthdayPublic;
	}

	@Override
	public Count realmGet$counts() {
		return counts;
	}

	@Override
	public String realmGet$email() {
		return email;
	}

	@Override
	public String realmGet$fullname() {
		return fullname;
	}

	@Override
	public int realmGet$gender() {
		return gender;
	}

	@Override
	public Date realmGet$joinedDate() {
		return joinedDate;
	}

	/**
	 * The raw RealmList returned here reaches getLastPhotos as RealmList<Photo> through an
	 * unchecked conversion; the same holds for realmGet$socialProfiles.
	 */
	@Override
	public RealmList realmGet$lastPhotos() {
		return lastPhotos;
	}

	@Override
	public Date realmGet$lastUpdateDate() {
		return lastUpdateDate;
	}

	@Override
	public String realmGet$password() {
		return password;
	}

	@Override
	public String realmGet$phonenumber() {
		return phonenumber;
	}

	@Override
	public Photo realmGet$photo() {
		return photo;
	}

	@Override
	public Privacy realmGet$privacy() {
		return privacy;
	}

	@Override
	public String realmGet$sign() {
		return sign;
	}

	@Override
	public String realmGet$socialNetwork() {
		return socialNetwork;
	}

	@Override
	public String realmGet$socialPassword() {
		return socialPassword;
	}

	@Override
	public RealmList realmGet$socialProfiles() {
		return socialProfiles;
	}

	@Override
	public String realmGet$socialUserName() {
		return socialUserName;
	}

	@Override
	public String realmGet$source() {
		return source;
	}

	@Override
	public UserTags realmGet$tags() {
		return tags;
	}

	@Override
	public String realmGet$token() {
		return token;
	}

	@Override
	public int realmGet$totalPhotos() {
		return totalPhotos;
	}

	@Override
	public int realmGet$totalToFavorites() {
		return totalToFavorites;
	}

	@Override
	public String realmGet$userId() {
		return userId;
	}

	@Override
	public boolean realmGet$userIsFavorite() {
		return userIsFavorite;
	}

	@Override
	public void realmSet$aboutMe( String aboutMe ) {
		this.aboutMe = aboutMe;
	}

	@Override
	public void realmSet$ages( int ages ) {
		this.ages = ages;
	}

	@Override
	public void realmSet$avatar( String avatar ) {
		this.avatar = avatar;
	}

	@Override
	public void realmSet$avatarOriginal( String avatarOriginal ) {
		this.avatarOriginal = avatarOriginal;
	}

	@Override
	public void realmSet$birthday( Date birthday ) {
		this.birthday = birthday;
	}

	@Override
	public void realmSet$birthdayPublic( boolean birthdayPublic ) {
		this.birthdayPublic = birthdayPublic;
	}

	@Override
	public void realmSet$counts( Count counts ) {
		this.counts = counts;
	}

	@Override
	public void realmSet$email( String email ) {
		this.email = email;
	}

	@Override
	public void realmSet$fullname( String fullname ) {
		this.fullname = fullname;
	}

	@Override
	public void realmSet$gender( int gender ) {
		this.gender = gender;
	}

	@Override
	public void realmSet$joinedDate( Date joinedDate ) {
		this.joinedDate = joinedDate;
	}

	/**
	 * Replaces the reference, including with null, unlike setLastPhotos, which copies into the
	 * existing list.
	 */
	@Override
	public void realmSet$lastPhotos( RealmList<Photo> lastPhotos ) {
		this.lastPhotos = lastPhotos;
	}

	@Override
	public void realmSet$lastUpdateDate( Date lastUpdateDate ) {
		this.lastUpdateDate = lastUpdateDate;
	}

	@Override
	public void realmSet$password( String password ) {
		this.password = password;
	}

	@Override
	public void realmSet$phonenumber( String phonenumber ) {
		this.phonenumber = phonenumber;
	}

	@Override
	public void realmSet$photo( Photo photo ) {
		this.photo = photo;
	}

	@Override
	public void realmSet$privacy( Privacy privacy ) {
		this.privacy = privacy;
	}

	@Override
	public void realmSet$sign( String sign ) {
		this.sign = sign;
	}

	@Override
	public void realmSet$socialNetwork( String socialNetwork ) {
		this.socialNetwork = socialNetwork;
	}

	@Override
	public void realmSet$socialPassword( String socialPassword ) {
		this.socialPassword = socialPassword;
	}

	@Override
	public void realmSet$socialProfiles( RealmList<SocialProfile> socialProfiles ) {
		this.socialProfiles = socialProfiles;
	}

	@Override
	public void realmSet$socialUserName( String socialUserName ) {
		this.socialUserName = socialUserName;
	}

	@Override
	public void realmSet$source( String source ) {
		this.source = source;
	}

	@Override
	public void realmSet$tags( UserTags tags ) {
		this.tags = tags;
	}

	@Override
	public void realmSet$token( String token ) {
		this.token = token;
	}

	@Override
	public void realmSet$totalPhotos( int totalPhotos ) {
		this.totalPhotos = totalPhotos;
	}

	@Override
	public void realmSet$totalToFavorites( int totalToFavorites ) {
		this.totalToFavorites = totalToFavorites;
	}

	@Override
	public void realmSet$userId( String userId ) {
		this.userId = userId;
	}

	@Override
	public void realmSet$userIsFavorite( boolean userIsFavorite ) {
		this.userIsFavorite = userIsFavorite;
	}
}
