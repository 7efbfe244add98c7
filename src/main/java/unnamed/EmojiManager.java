/*
 * Keeps a fixed, ordered table from emoji strings to drawable resource ids, turns typed emoticons
 * into emoji characters, and draws registered emoji inside Android text as image spans. The
 * singleton builds the table once in its constructor. The five group getters cut that table's
 * insertion order into consecutive index ranges. addEmojiSpans looks up each code point of a
 * Spannable in the same table and attaches an ImageSpan holding the matching drawable. Emoticon
 * conversion is static and uses a separate singleton map from emoticon strings to code points,
 * rewriting text with regular expressions; each code point that map produces has an entry in the
 * table, so converted text passed to addEmojiSpans shows icons for it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.torvevan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 *
 * Holds the emoji code points with their icons, the converter that changes emoticons to emoji
 * and the helpers that put emoji icons into text.
 *
 */
public final class EmojiManager {

    /**
     * Shared manager, null until getInstance first creates it. It is only assigned inside
     * getInstance, and once set, later calls return the stored object instead of building another
     * table.
     */
    private static EmojiManager instance = null;
    /**
     * Emoji string to entry, keyed by the same string the entry holds. LinkedHashMap keeps
     * registration order, and the group getters rely on that order because their fixed index
     * ranges select entries by position. Inserting, removing or reordering a registerEmoji call
     * therefore shifts which entries land in each group. Registering a key a second time replaces
     * the value but keeps the first position and adds no entry, so the map would hold fewer
     * entries than there are calls.
     */
    private LinkedHashMap<String, EmojiEntry> emojiMap;

    /**
     * Private, so getInstance is the only way to obtain a manager. The table is filled here,
     * before the object is returned, so the group getters and addEmojiSpans never see a partly
     * built map.
     */
    private EmojiManager() {
        // initialize emojis to show gui
        initEmojiMap();
    }

    /**
     * Lazily creates the manager on first use. The first call pays for the 1013 registerEmoji
     * calls in initEmojiMap; later calls skip the constructor and return the stored object.
     */
    public static EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }

        // Callers get the same instance each time once it exists, so the map they read through the
        // getters is the one built on the first call.
        return instance;
    }

    /**
     * The most-recently-measured keyboard height
     *
     * @param context non-null context
     * @return an int representing the most-recently-measured pixel height
     */
    public static int getKeyboardHeight(Context context) {
        // Reads from the app's default SharedPreferences file, so whatever writes the keyboard
        // height must use that same file and key for this method to see it.
        SharedPreferences sPrefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        // The value is in pixels, and -1 marks a missing value. A stored -1 is therefore treated
        // the same as an absent key and triggers the fallback below.
        int dH = sPrefs.getInt("prefs_keyboard_height", -1);

        if (dH == -1) { // fallback: default keyboard height of 230dp
            // The fallback is computed on every call that finds no stored value and is not written
            // back to preferences. It keeps being recomputed until a real height is stored under
            // the key.
            dH = AndroidUtils.dpToPx(context, 230);
        }

        // Always a pixel count: either the stored measurement or the converted fallback.
        return dH;
    }

    /**
     * Turns one code point into its UTF-16 form: one char up to 0xFFFF, a surrogate pair above
     * that. For example, 0x1F60A gives a two-char string and 0x2764 a one-char string.
     * Character.toChars throws IllegalArgumentException for a value that is not a valid code
     * point. addEmojiSpans uses this method to build lookup keys. They match the table because
     * initEmojiMap builds its keys with new String(int[], 0, 1), which yields the same strings for
     * the same code points.
     */
    private static String codePointToString(int codePoint)
    {
        // A fresh string per call. For the lookup in addEmojiSpans this means one small allocation
        // per character scanned.
        return new String(Character.toChars(codePoint));
    }

    /**
     * Builds a regex that matches the emoticon literally, but only where the character just before
     * it and the character just after it are not in the set - _ ) ( ; : * < > = /. Pattern.quote
     * makes characters such as ( * and | literal instead of regex syntax. The lookarounds stop an
     * emoticon from matching inside a longer run of punctuation: in ':))' the ':)' is followed by
     * ')' and stays as text, and in '>:(' the ':(' is preceded by '>' and is skipped. Letters,
     * digits and spaces are outside the set, so ':)' in 'ok:)' still matches.
     */
    private static String emoticonPattern(String emoticon)
    {
        // The start and end of the input satisfy both lookarounds, so an emoticon at the very edge
        // of the text still matches. The capture group is not referenced by the replacement, so
        // the whole match is replaced by the emoji string.
        return "(?<![-_)(;:*<>=/])("+Pattern.quote(emoticon)+")(?![-_)(;:*<>=/])";
    }

    /**
     * Public entry for the forward direction: each EmoticonMap key that stands alone under
     * emoticonPattern's rule is replaced by its emoji character. Null input returns null. Example:
     * 'hi :-) <3' becomes 'hi ', then the 0x1F60A character, then ' ', then the 0x2764 character,
     * because both emoticons are bounded by spaces or the end of the text.
     */
    public static String emoticonsToEmoji(String text) {
        return replaceEmoticons(text, false);
    }

    /**
     * Applies one emoticon at a time to the running string, so each later pattern sees the output
     * of the earlier ones. EmoticonMap is a HashMap, so this order is unspecified, and it matters
     * where replacing one emoticon changes a neighbour's surroundings. In '=O:)', ':)' matches
     * because 'O' is outside the set. If ':)' is replaced first, '=O' is no longer followed by ':'
     * and is replaced too; if '=O' is tried first, it is blocked and stays. With backward true,
     * the emoji is turned back into whichever emoticon for that code point comes first.
     */
    private static String replaceEmoticons(String input, boolean backward)
    {
        // Null input skips the map entirely and is returned as null.
        if (input != null)
        {
            // Creates EmoticonMap on first use. Every key is tried against the whole string, and
            // String.replaceAll compiles a new Pattern each time, so the cost is one regex compile
            // and one full scan per key per call.
            for(Map.Entry<String, Integer> entry : EmoticonMap.getInstance().entrySet()) {
                // HashMap iteration does not yield null entries. The map filled in the EmoticonMap
                // constructor has no null key, so these checks pass for all of its pairs.
                if (entry!=null) {
                    String emoticon = entry.getKey();
                    // Unboxes the Integer value. Every value put in EmoticonMap is a non-null int
                    // literal, so this unboxing has a value to read for each entry.
                    int codePoint = entry.getValue();

                    if(emoticon != null)
                    {
                        // The emoji string for this key: two chars for code points above 0xFFFF
                        // such as 0x1F603, one char for 0x2764.
                        String emojiString = codePointToString(codePoint);
                        // Forward mode uses a regex so the punctuation lookarounds apply. Backward
                        // mode uses plain String.replace, which matches the emoji literally with
                        // no boundary check. replaceAll gives $ and backslash a special meaning in
                        // the replacement, which does not come into play here because emojiString
                        // never contains either.
                        input = (backward) ?
                                input.replace(emojiString, emoticon) : input.replaceAll(emoticonPattern(emoticon), emojiString);
                    }
                }
            }
        }

        // The rewritten string, or the input unchanged when it is null or contains no emoticon
        // that passes the boundary rule.
        return input;
    }



    /**
     * Maps text emoticons to emoji code points.
     */
    static final class EmoticonMap extends HashMap<String, Integer> {

        /**
         * Shared map, created on the first getInstance call and returned from then on.
         * replaceEmoticons reaches it only through getInstance.
         */
        private static EmoticonMap instance;

        /**
         * Fills the map with 27 emoticon keys. Several keys share a code point, such as ':-)' and
         * ':)' or the four P spellings, so forward conversion collapses them into one emoji, and
         * going backward one code point can come from several keys. Keys are case-sensitive, which
         * is why ':P' and ':p' are listed separately.
         */
        private EmoticonMap() {
            // smileys:
            put(":-)", 0x1F60A);
            // ':-)' does not contain ':)' as a run because the hyphen sits between the colon and
            // the bracket, so each spelling needs its own key; this pattern is repeated for the
            // other pairs below.
            put(":)", 0x1F60A);
            put(":-(", 0x1F61E);
            put(":(", 0x1F61E);
            put(":-D", 0x1F603);
            put(":D", 0x1F603);
            put(";-)", 0x1F609);
            put(";)", 0x1F609);
            put(":-P", 0x1F61C);
            put(":P", 0x1F61C);
            put(":-p", 0x1F61C);
            put(":p", 0x1F61C);
            put(":-*", 0x1F618);
            put(":*", 0x1F618);
            // '<3' maps to a code point below 0x10000, so its emoji string is a single char. '<'
            // is itself in the lookaround set, so '<<3' is left as text, while '<3' after a letter
            // or space converts.
            put("<3", 0x2764);
            // A three-character key. Its ':[' part is not a key of its own, and the lookbehind
            // rejects a match preceded by another '>' as in '>>:['.
            put(">:[", 0x1F621);
            put(":'|", 0x1F625);
            put(":-[", 0x1F629);
            put(":'(", 0x1F62D);
            // Only an upper-case O is listed, so '=o' is not converted. '=' is in the lookaround
            // set, so '==O' is left as text.
            put("=O", 0x1F631);
            // Letters are outside the lookaround set, so 'xD' is replaced even with letters on
            // both sides, for example inside 'axDa'. The lower-case hex spelling of the value
            // changes nothing; it is the same int as the upper-case form.
            put("xD", 0x1f601);
            put(":')", 0x1f602);
            put(":-/", 0x1F612);
            put(":/", 0x1F612);
            put(":-|", 0x1F614);
            put(":|", 0x1F614);
            // Both '*' and '_' are in the lookaround set, so a longer run such as '**_*' or '*_**'
            // is not converted. Only '*_*' bounded by other characters or the text's ends matches.
            put("*_*", 0x1F60D);
        }

        /**
         * Creates the map on the first call and returns the same object on later ones.
         * replaceEmoticons is the only caller in this class.
         */
        public static EmoticonMap getInstance() {
            if (instance == null) {
                instance = new EmoticonMap();
            }

            return instance;
        }
    }

    /**
     * Entries 0 to 181 in registration order, 182 entries in all. Each call copies every table
     * value into a new ArrayList and returns a subList view of that copy. Changes a caller makes
     * to the returned list touch only the copy, never the table, and the EmojiEntry objects it
     * holds have no setters.
     */
    public List<EmojiEntry> getFirstEmojiGroup() {
        return new ArrayList<>(emojiMap.values()).subList(0, 182);
    }

    /**
     * Entries 182 to 315, 134 entries. The start equals the previous group's end, so the groups
     * follow each other with no gap or overlap.
     */
    public List<EmojiEntry> getSecondEmojiGroup() {
        return new ArrayList<>(emojiMap.values()).subList(182, 316);
    }

    /**
     * Entries 316 to 450, 135 entries, again starting where the second group ends.
     */
    public List<EmojiEntry> getThirdEmojiGroup() {
        return new ArrayList<>(emojiMap.values()).subList(316, 451);
    }

    /**
     * Entries 451 to 561, 111 entries.
     */
    public List<EmojiEntry> getFourthEmojiGroup() {
        return new ArrayList<>(emojiMap.values()).subList(451, 562);
    }

    /**
     * Entries 562 to 1012, 451 entries, ending exactly at the 1013 registrations in initEmojiMap.
     * subList throws IndexOutOfBoundsException when the map holds fewer than 1013 entries, so
     * removing a registration or registering a key twice makes this call fail. An entry added past
     * index 1012 appears in no group unless this bound is raised.
     */
    public List<EmojiEntry> getFifthEmojiGroup() {
        return new ArrayList<>(emojiMap.values()).subList(562, 1013);
    }

    /**
     * Registers 1013 emoji in a fixed order that defines the group slices. Each key is built with
     * new String(int[], 0, 1), the string of one code point, and paired with a drawable id from R.
     * The first entries of the five groups sit at indexes 0, 182, 316, 451 and 562, and their
     * registrations are marked below.
     */
    private void initEmojiMap() {
        // A new map on every call. The constructor is the only caller, so the table is built once
        // per manager.
        emojiMap = new LinkedHashMap<>();

        // Index 0, the start of the first group. Code points above 0xFFFF like this one become
        // two-char keys, and addEmojiSpans advances two chars past each one it finds.
        registerEmoji(new String(new int[]{0x1f600}, 0, 1), R.drawable.ic_emoticon_1f600);
        // Target code point of 'xD' in EmoticonMap, so text converted from that emoticon gets this
        // entry's icon in addEmojiSpans.
        registerEmoji(new String(new int[]{0x1f601}, 0, 1), R.drawable.ic_emoticon_1f601);
        // Target of ":')" in EmoticonMap.
        registerEmoji(new String(new int[]{0x1f602}, 0, 1), R.drawable.ic_emoticon_1f602);
        // Target of ':-D' and ':D', so both spellings end up drawn with this one icon.
        registerEmoji(new String(new int[]{0x1f603}, 0, 1), R.drawable.ic_emoticon_1f603);
        registerEmoji(new String(new int[]{0x1f604}, 0, 1), R.drawable.ic_emoticon_1f604);
        registerEmoji(new String(new int[]{0x1f605}, 0, 1), R.drawable.ic_emoticon_1f605);
        registerEmoji(new String(new int[]{0x1f606}, 0, 1), R.drawable.ic_emoticon_1f606);
        registerEmoji(new String(new int[]{0x1f607}, 0, 1), R.drawable.ic_emoticon_1f607);
        registerEmoji(new String(new int[]{0x1f608}, 0, 1), R.drawable.ic_emoticon_1f608);
        registerEmoji(new String(new int[]{0x1f47f}, 0, 1), R.drawable.ic_emoticon_1f47f);
        // Target of ';-)' and ';)'.
        registerEmoji(new String(new int[]{0x1f609}, 0, 1), R.drawable.ic_emoticon_1f609);
        // Target of ':-)' and ':)', the two keys whose forward conversion produces this code
        // point.
        registerEmoji(new String(new int[]{0x1f60a}, 0, 1), R.drawable.ic_emoticon_1f60a);
        // A code point below 0x10000, so its key is a single char and addEmojiSpans steps over it
        // by one char instead of two.
        registerEmoji(new String(new int[]{0x263a}, 0, 1), R.drawable.ic_emoticon_263a);
        registerEmoji(new String(new int[]{0x1f60b}, 0, 1), R.drawable.ic_emoticon_1f60b);
        registerEmoji(new String(new int[]{0x1f60c}, 0, 1), R.drawable.ic_emoticon_1f60c);
        // Target of '*_*'.
        registerEmoji(new String(new int[]{0x1f60d}, 0, 1), R.drawable.ic_emoticon_1f60d);
        registerEmoji(new String(new int[]{0x1f60e}, 0, 1), R.drawable.ic_emoticon_1f60e);
        registerEmoji(new String(new int[]{0x1f60f}, 0, 1), R.drawable.ic_emoticon_1f60f);
        registerEmoji(new String(new int[]{0x1f610}, 0, 1), R.drawable.ic_emoticon_1f610);
        registerEmoji(new String(new int[]{0x1f611}, 0, 1), R.drawable.ic_emoticon_1f611);
        // Target of ':-/' and ':/'.
        registerEmoji(new String(new int[]{0x1f612}, 0, 1), R.drawable.ic_emoticon_1f612);
        registerEmoji(new String(new int[]{0x1f613}, 0, 1), R.drawable.ic_emoticon_1f613);
        // Target of ':-|' and ':|'.
        registerEmoji(new String(new int[]{0x1f614}, 0, 1), R.drawable.ic_emoticon_1f614);
        registerEmoji(new String(new int[]{0x1f615}, 0, 1), R.drawable.ic_emoticon_1f615);
        registerEmoji(new String(new int[]{0x1f616}, 0, 1), R.drawable.ic_emoticon_1f616);
        registerEmoji(new String(new int[]{0x1f617}, 0, 1), R.drawable.ic_emoticon_1f617);
        // Target of ':-*' and ':*'.
        registerEmoji(new String(new int[]{0x1f618}, 0, 1), R.drawable.ic_emoticon_1f618);
        registerEmoji(new String(new int[]{0x1f619}, 0, 1), R.drawable.ic_emoticon_1f619);
        registerEmoji(new String(new int[]{0x1f61a}, 0, 1), R.drawable.ic_emoticon_1f61a);
        registerEmoji(new String(new int[]{0x1f61b}, 0, 1), R.drawable.ic_emoticon_1f61b);
        // Target of the four P keys ':-P', ':P', ':-p' and ':p', which all collapse to this code
        // point.
        registerEmoji(new String(new int[]{0x1f61c}, 0, 1), R.drawable.ic_emoticon_1f61c);
        registerEmoji(new String(new int[]{0x1f61d}, 0, 1), R.drawable.ic_emoticon_1f61d);
        // Target of ':-(' and ':('.
        registerEmoji(new String(new int[]{0x1f61e}, 0, 1), R.drawable.ic_emoticon_1f61e);
        registerEmoji(new String(new int[]{0x1f61f}, 0, 1), R.drawable.ic_emoticon_1f61f);
        registerEmoji(new String(new int[]{0x1f620}, 0, 1), R.drawable.ic_emoticon_1f620);
        // Target of '>:['.
        registerEmoji(new String(new int[]{0x1f621}, 0, 1), R.drawable.ic_emoticon_1f621);
        registerEmoji(new String(new int[]{0x1f622}, 0, 1), R.drawable.ic_emoticon_1f622);
        registerEmoji(new String(new int[]{0x1f623}, 0, 1), R.drawable.ic_emoticon_1f623);
        registerEmoji(new String(new int[]{0x1f624}, 0, 1), R.drawable.ic_emoticon_1f624);
        // Target of ":'|".
        registerEmoji(new String(new int[]{0x1f625}, 0, 1), R.drawable.ic_emoticon_1f625);
        registerEmoji(new String(new int[]{0x1f626}, 0, 1), R.drawable.ic_emoticon_1f626);
        registerEmoji(new String(new int[]{0x1f627}, 0, 1), R.drawable.ic_emoticon_1f627);
        registerEmoji(new String(new int[]{0x1f628}, 0, 1), R.drawable.ic_emoticon_1f628);
        // Target of ':-['.
        registerEmoji(new String(new int[]{0x1f629}, 0, 1), R.drawable.ic_emoticon_1f629);
        registerEmoji(new String(new int[]{0x1f62a}, 0, 1), R.drawable.ic_emoticon_1f62a);
        registerEmoji(new String(new int[]{0x1f62b}, 0, 1), R.drawable.ic_emoticon_1f62b);
        registerEmoji(new String(new int[]{0x1f62c}, 0, 1), R.drawable.ic_emoticon_1f62c);
        // Target of ":'(".
        registerEmoji(new String(new int[]{0x1f62d}, 0, 1), R.drawable.ic_emoticon_1f62d);
        registerEmoji(new String(new int[]{0x1f62e}, 0, 1), R.drawable.ic_emoticon_1f62e);
        registerEmoji(new String(new int[]{0x1f62f}, 0, 1), R.drawable.ic_emoticon_1f62f);
        registerEmoji(new String(new int[]{0x1f630}, 0, 1), R.drawable.ic_emoticon_1f630);
        // Target of '=O'.
        registerEmoji(new String(new int[]{0x1f631}, 0, 1), R.drawable.ic_emoticon_1f631);
        registerEmoji(new String(new int[]{0x1f632}, 0, 1), R.drawable.ic_emoticon_1f632);
        registerEmoji(new String(new int[]{0x1f633}, 0, 1), R.drawable.ic_emoticon_1f633);
        registerEmoji(new String(new int[]{0x1f634}, 0, 1), R.drawable.ic_emoticon_1f634);
        registerEmoji(new String(new int[]{0x1f635}, 0, 1), R.drawable.ic_emoticon_1f635);
        registerEmoji(new String(new int[]{0x1f636}, 0, 1), R.drawable.ic_emoticon_1f636);
        registerEmoji(new String(new int[]{0x1f637}, 0, 1), R.drawable.ic_emoticon_1f637);
        registerEmoji(new String(new int[]{0x1f641}, 0, 1), R.drawable.ic_emoticon_1f641);
        registerEmoji(new String(new int[]{0x1f642}, 0, 1), R.drawable.ic_emoticon_1f642);
        registerEmoji(new String(new int[]{0x1f638}, 0, 1), R.drawable.ic_emoticon_1f638);
        registerEmoji(new String(new int[]{0x1f639}, 0, 1), R.drawable.ic_emoticon_1f639);
        registerEmoji(new String(new int[]{0x1f63a}, 0, 1), R.drawable.ic_emoticon_1f63a);
        registerEmoji(new String(new int[]{0x1f63b}, 0, 1), R.drawable.ic_emoticon_1f63b);
        registerEmoji(new String(new int[]{0x1f63c}, 0, 1), R.drawable.ic_emoticon_1f63c);
        registerEmoji(new String(new int[]{0x1f63d}, 0, 1), R.drawable.ic_emoticon_1f63d);
        registerEmoji(new String(new int[]{0x1f63e}, 0, 1), R.drawable.ic_emoticon_1f63e);
        registerEmoji(new String(new int[]{0x1f63f}, 0, 1), R.drawable.ic_emoticon_1f63f);
        registerEmoji(new String(new int[]{0x1f640}, 0, 1), R.drawable.ic_emoticon_1f640);
        registerEmoji(new String(new int[]{0x1f463}, 0, 1), R.drawable.ic_emoticon_1f463);
        registerEmoji(new String(new int[]{0x1f464}, 0, 1), R.drawable.ic_emoticon_1f464);
        registerEmoji(new String(new int[]{0x1f465}, 0, 1), R.drawable.ic_emoticon_1f465);
        registerEmoji(new String(new int[]{0x1f574}, 0, 1), R.drawable.ic_emoticon_1f574);
        registerEmoji(new String(new int[]{0x1f575}, 0, 1), R.drawable.ic_emoticon_1f575);
        registerEmoji(new String(new int[]{0x1f476}, 0, 1), R.drawable.ic_emoticon_1f476);
        registerEmoji(new String(new int[]{0x1f466}, 0, 1), R.drawable.ic_emoticon_1f466);
        registerEmoji(new String(new int[]{0x1f467}, 0, 1), R.drawable.ic_emoticon_1f467);
        registerEmoji(new String(new int[]{0x1f468}, 0, 1), R.drawable.ic_emoticon_1f468);
        registerEmoji(new String(new int[]{0x1f469}, 0, 1), R.drawable.ic_emoticon_1f469);
        registerEmoji(new String(new int[]{0x1f46a}, 0, 1), R.drawable.ic_emoticon_1f46a);
        registerEmoji(new String(new int[]{0x1f46b}, 0, 1), R.drawable.ic_emoticon_1f46b);
        registerEmoji(new String(new int[]{0x1f46c}, 0, 1), R.drawable.ic_emoticon_1f46c);
        registerEmoji(new String(new int[]{0x1f46d}, 0, 1), R.drawable.ic_emoticon_1f46d);
        registerEmoji(new String(new int[]{0x1f46f}, 0, 1), R.drawable.ic_emoticon_1f46f);
        registerEmoji(new String(new int[]{0x1f470}, 0, 1), R.drawable.ic_emoticon_1f470);
        registerEmoji(new String(new int[]{0x1f471}, 0, 1), R.drawable.ic_emoticon_1f471);
        registerEmoji(new String(new int[]{0x1f472}, 0, 1), R.drawable.ic_emoticon_1f472);
        registerEmoji(new String(new int[]{0x1f473}, 0, 1), R.drawable.ic_emoticon_1f473);
        registerEmoji(new String(new int[]{0x1f474}, 0, 1), R.drawable.ic_emoticon_1f474);
        registerEmoji(new String(new int[]{0x1f475}, 0, 1), R.drawable.ic_emoticon_1f475);
        registerEmoji(new String(new int[]{0x1f46e}, 0, 1), R.drawable.ic_emoticon_1f46e);
        registerEmoji(new String(new int[]{0x1f477}, 0, 1), R.drawable.ic_emoticon_1f477);
        registerEmoji(new String(new int[]{0x1f478}, 0, 1), R.drawable.ic_emoticon_1f478);
        registerEmoji(new String(new int[]{0x1f482}, 0, 1), R.drawable.ic_emoticon_1f482);
        registerEmoji(new String(new int[]{0x1f47c}, 0, 1), R.drawable.ic_emoticon_1f47c);
        registerEmoji(new String(new int[]{0x1f385}, 0, 1), R.drawable.ic_emoticon_1f385);
        registerEmoji(new String(new int[]{0x1f47b}, 0, 1), R.drawable.ic_emoticon_1f47b);
        registerEmoji(new String(new int[]{0x1f479}, 0, 1), R.drawable.ic_emoticon_1f479);
        registerEmoji(new String(new int[]{0x1f47a}, 0, 1), R.drawable.ic_emoticon_1f47a);
        registerEmoji(new String(new int[]{0x1f4a9}, 0, 1), R.drawable.ic_emoticon_1f4a9);
        registerEmoji(new String(new int[]{0x1f480}, 0, 1), R.drawable.ic_emoticon_1f480);
        registerEmoji(new String(new int[]{0x1f47d}, 0, 1), R.drawable.ic_emoticon_1f47d);
        registerEmoji(new String(new int[]{0x1f47e}, 0, 1), R.drawable.ic_emoticon_1f47e);
        registerEmoji(new String(new int[]{0x1f647}, 0, 1), R.drawable.ic_emoticon_1f647);
        registerEmoji(new String(new int[]{0x1f481}, 0, 1), R.drawable.ic_emoticon_1f481);
        registerEmoji(new String(new int[]{0x1f645}, 0, 1), R.drawable.ic_emoticon_1f645);
        registerEmoji(new String(new int[]{0x1f646}, 0, 1), R.drawable.ic_emoticon_1f646);
        registerEmoji(new String(new int[]{0x1f64b}, 0, 1), R.drawable.ic_emoticon_1f64b);
        registerEmoji(new String(new int[]{0x1f64e}, 0, 1), R.drawable.ic_emoticon_1f64e);
        registerEmoji(new String(new int[]{0x1f64d}, 0, 1), R.drawable.ic_emoticon_1f64d);
        registerEmoji(new String(new int[]{0x1f486}, 0, 1), R.drawable.ic_emoticon_1f486);
        registerEmoji(new String(new int[]{0x1f487}, 0, 1), R.drawable.ic_emoticon_1f487);
        registerEmoji(new String(new int[]{0x1f491}, 0, 1), R.drawable.ic_emoticon_1f491);
        registerEmoji(new String(new int[]{0x1f48f}, 0, 1), R.drawable.ic_emoticon_1f48f);
        registerEmoji(new String(new int[]{0x1f64c}, 0, 1), R.drawable.ic_emoticon_1f64c);
        registerEmoji(new String(new int[]{0x1f44f}, 0, 1), R.drawable.ic_emoticon_1f44f);
        registerEmoji(new String(new int[]{0x1f442}, 0, 1), R.drawable.ic_emoticon_1f442);
        registerEmoji(new String(new int[]{0x1f441}, 0, 1), R.drawable.ic_emoticon_1f441);
        registerEmoji(new String(new int[]{0x1f440}, 0, 1), R.drawable.ic_emoticon_1f440);
        registerEmoji(new String(new int[]{0x1f443}, 0, 1), R.drawable.ic_emoticon_1f443);
        registerEmoji(new String(new int[]{0x1f444}, 0, 1), R.drawable.ic_emoticon_1f444);
        registerEmoji(new String(new int[]{0x1f5e2}, 0, 1), R.drawable.ic_emoticon_1f5e2);
        registerEmoji(new String(new int[]{0x1f48b}, 0, 1), R.drawable.ic_emoticon_1f48b);
        registerEmoji(new String(new int[]{0x1f445}, 0, 1), R.drawable.ic_emoticon_1f445);
        registerEmoji(new String(new int[]{0x1f485}, 0, 1), R.drawable.ic_emoticon_1f485);
        registerEmoji(new String(new int[]{0x1f44b}, 0, 1), R.drawable.ic_emoticon_1f44b);
        registerEmoji(new String(new int[]{0x1f44d}, 0, 1), R.drawable.ic_emoticon_1f44d);
        registerEmoji(new String(new int[]{0x1f44e}, 0, 1), R.drawable.ic_emoticon_1f44e);
        registerEmoji(new String(new int[]{0x261d}, 0, 1), R.drawable.ic_emoticon_261d);
        registerEmoji(new String(new int[]{0x1f446}, 0, 1), R.drawable.ic_emoticon_1f446);
        registerEmoji(new String(new int[]{0x1f447}, 0, 1), R.drawable.ic_emoticon_1f447);
        registerEmoji(new String(new int[]{0x1f448}, 0, 1), R.drawable.ic_emoticon_1f448);
        registerEmoji(new String(new int[]{0x1f449}, 0, 1), R.drawable.ic_emoticon_1f449);
        registerEmoji(new String(new int[]{0x1f44c}, 0, 1), R.drawable.ic_emoticon_1f44c);
        registerEmoji(new String(new int[]{0x270c}, 0, 1), R.drawable.ic_emoticon_270c);
        registerEmoji(new String(new int[]{0x1f44a}, 0, 1), R.drawable.ic_emoticon_1f44a);
        registerEmoji(new String(new int[]{0x270a}, 0, 1), R.drawable.ic_emoticon_270a);
        registerEmoji(new String(new int[]{0x270b}, 0, 1), R.drawable.ic_emoticon_270b);
        registerEmoji(new String(new int[]{0x1f4aa}, 0, 1), R.drawable.ic_emoticon_1f4aa);
        registerEmoji(new String(new int[]{0x1f450}, 0, 1), R.drawable.ic_emoticon_1f450);
        registerEmoji(new String(new int[]{0x1f58e}, 0, 1), R.drawable.ic_emoticon_1f58e);
        registerEmoji(new String(new int[]{0x1f58f}, 0, 1), R.drawable.ic_emoticon_1f58f);
        registerEmoji(new String(new int[]{0x1f590}, 0, 1), R.drawable.ic_emoticon_1f590);
        registerEmoji(new String(new int[]{0x1f591}, 0, 1), R.drawable.ic_emoticon_1f591);
        registerEmoji(new String(new int[]{0x1f592}, 0, 1), R.drawable.ic_emoticon_1f592);
        registerEmoji(new String(new int[]{0x1f593}, 0, 1), R.drawable.ic_emoticon_1f593);
        registerEmoji(new String(new int[]{0x1f594}, 0, 1), R.drawable.ic_emoticon_1f594);
        registerEmoji(new String(new int[]{0x1f595}, 0, 1), R.drawable.ic_emoticon_1f595);
        registerEmoji(new String(new int[]{0x1f596}, 0, 1), R.drawable.ic_emoticon_1f596);
        registerEmoji(new String(new int[]{0x1f597}, 0, 1), R.drawable.ic_emoticon_1f597);
        registerEmoji(new String(new int[]{0x1f598}, 0, 1), R.drawable.ic_emoticon_1f598);
        registerEmoji(new String(new int[]{0x1f599}, 0, 1), R.drawable.ic_emoticon_1f599);
        registerEmoji(new String(new int[]{0x1f59e}, 0, 1), R.drawable.ic_emoticon_1f59e);
        registerEmoji(new String(new int[]{0x1f59f}, 0, 1), R.drawable.ic_emoticon_1f59f);
        registerEmoji(new String(new int[]{0x1f64f}, 0, 1), R.drawable.ic_emoticon_1f64f);
        registerEmoji(new String(new int[]{0x1f393}, 0, 1), R.drawable.ic_emoticon_1f393);
        registerEmoji(new String(new int[]{0x1f451}, 0, 1), R.drawable.ic_emoticon_1f451);
        registerEmoji(new String(new int[]{0x1f397}, 0, 1), R.drawable.ic_emoticon_1f397);
        registerEmoji(new String(new int[]{0x1f396}, 0, 1), R.drawable.ic_emoticon_1f396);
        registerEmoji(new String(new int[]{0x1f38e}, 0, 1), R.drawable.ic_emoticon_1f38e);
        registerEmoji(new String(new int[]{0x1f38f}, 0, 1), R.drawable.ic_emoticon_1f38f);
        registerEmoji(new String(new int[]{0x1f390}, 0, 1), R.drawable.ic_emoticon_1f390);
        registerEmoji(new String(new int[]{0x1f38c}, 0, 1), R.drawable.ic_emoticon_1f38c);
        registerEmoji(new String(new int[]{0x1f3ee}, 0, 1), R.drawable.ic_emoticon_1f3ee);
        registerEmoji(new String(new int[]{0x1f48d}, 0, 1), R.drawable.ic_emoticon_1f48d);
        registerEmoji(new String(new int[]{0x1f395}, 0, 1), R.drawable.ic_emoticon_1f395);
        // Target of '<3'. Being below 0x10000, it forms a one-char key, the only one-char result
        // EmoticonMap produces.
        registerEmoji(new String(new int[]{0x2764}, 0, 1), R.drawable.ic_emoticon_2764);
        registerEmoji(new String(new int[]{0x1f494}, 0, 1), R.drawable.ic_emoticon_1f494);
        registerEmoji(new String(new int[]{0x1f48c}, 0, 1), R.drawable.ic_emoticon_1f48c);
        registerEmoji(new String(new int[]{0x1f495}, 0, 1), R.drawable.ic_emoticon_1f495);
        registerEmoji(new String(new int[]{0x1f49e}, 0, 1), R.drawable.ic_emoticon_1f49e);
        registerEmoji(new String(new int[]{0x1f493}, 0, 1), R.drawable.ic_emoticon_1f493);
        registerEmoji(new String(new int[]{0x1f497}, 0, 1), R.drawable.ic_emoticon_1f497);
        registerEmoji(new String(new int[]{0x1f496}, 0, 1), R.drawable.ic_emoticon_1f496);
        registerEmoji(new String(new int[]{0x1f498}, 0, 1), R.drawable.ic_emoticon_1f498);
        registerEmoji(new String(new int[]{0x1f49d}, 0, 1), R.drawable.ic_emoticon_1f49d);
        registerEmoji(new String(new int[]{0x1f394}, 0, 1), R.drawable.ic_emoticon_1f394);
        registerEmoji(new String(new int[]{0x1f49f}, 0, 1), R.drawable.ic_emoticon_1f49f);
        registerEmoji(new String(new int[]{0x1f49c}, 0, 1), R.drawable.ic_emoticon_1f49c);
        registerEmoji(new String(new int[]{0x1f49b}, 0, 1), R.drawable.ic_emoticon_1f49b);
        registerEmoji(new String(new int[]{0x1f49a}, 0, 1), R.drawable.ic_emoticon_1f49a);
        // Index 181, the last entry of the first group. The second group's subList starts right
        // after it.
        registerEmoji(new String(new int[]{0x1f499}, 0, 1), R.drawable.ic_emoticon_1f499);
        // Index 182, the first entry of the second group. Adding or removing a registration above
        // this line moves this boundary to a different emoji.
        registerEmoji(new String(new int[]{0x1f331}, 0, 1), R.drawable.ic_emoticon_1f331);
        registerEmoji(new String(new int[]{0x1f332}, 0, 1), R.drawable.ic_emoticon_1f332);
        registerEmoji(new String(new int[]{0x1f333}, 0, 1), R.drawable.ic_emoticon_1f333);
        registerEmoji(new String(new int[]{0x1f334}, 0, 1), R.drawable.ic_emoticon_1f334);
        registerEmoji(new String(new int[]{0x1f335}, 0, 1), R.drawable.ic_emoticon_1f335);
        registerEmoji(new String(new int[]{0x1f337}, 0, 1), R.drawable.ic_emoticon_1f337);
        registerEmoji(new String(new int[]{0x1f338}, 0, 1), R.drawable.ic_emoticon_1f338);
        registerEmoji(new String(new int[]{0x1f339}, 0, 1), R.drawable.ic_emoticon_1f339);
        registerEmoji(new String(new int[]{0x1f33a}, 0, 1), R.drawable.ic_emoticon_1f33a);
        registerEmoji(new String(new int[]{0x1f33b}, 0, 1), R.drawable.ic_emoticon_1f33b);
        registerEmoji(new String(new int[]{0x1f33c}, 0, 1), R.drawable.ic_emoticon_1f33c);
        registerEmoji(new String(new int[]{0x1f490}, 0, 1), R.drawable.ic_emoticon_1f490);
        registerEmoji(new String(new int[]{0x1f33e}, 0, 1), R.drawable.ic_emoticon_1f33e);
        registerEmoji(new String(new int[]{0x1f33f}, 0, 1), R.drawable.ic_emoticon_1f33f);
        registerEmoji(new String(new int[]{0x1f340}, 0, 1), R.drawable.ic_emoticon_1f340);
        registerEmoji(new String(new int[]{0x1f341}, 0, 1), R.drawable.ic_emoticon_1f341);
        registerEmoji(new String(new int[]{0x1f342}, 0, 1), R.drawable.ic_emoticon_1f342);
        registerEmoji(new String(new int[]{0x1f343}, 0, 1), R.drawable.ic_emoticon_1f343);
        registerEmoji(new String(new int[]{0x1f344}, 0, 1), R.drawable.ic_emoticon_1f344);
        registerEmoji(new String(new int[]{0x1f330}, 0, 1), R.drawable.ic_emoticon_1f330);
        registerEmoji(new String(new int[]{0x1f400}, 0, 1), R.drawable.ic_emoticon_1f400);
        registerEmoji(new String(new int[]{0x1f401}, 0, 1), R.drawable.ic_emoticon_1f401);
        registerEmoji(new String(new int[]{0x1f42d}, 0, 1), R.drawable.ic_emoticon_1f42d);
        registerEmoji(new String(new int[]{0x1f439}, 0, 1), R.drawable.ic_emoticon_1f439);
        registerEmoji(new String(new int[]{0x1f402}, 0, 1), R.drawable.ic_emoticon_1f402);
        registerEmoji(new String(new int[]{0x1f403}, 0, 1), R.drawable.ic_emoticon_1f403);
        registerEmoji(new String(new int[]{0x1f404}, 0, 1), R.drawable.ic_emoticon_1f404);
        registerEmoji(new String(new int[]{0x1f42e}, 0, 1), R.drawable.ic_emoticon_1f42e);
        registerEmoji(new String(new int[]{0x1f405}, 0, 1), R.drawable.ic_emoticon_1f405);
        registerEmoji(new String(new int[]{0x1f406}, 0, 1), R.drawable.ic_emoticon_1f406);
        registerEmoji(new String(new int[]{0x1f42f}, 0, 1), R.drawable.ic_emoticon_1f42f);
        registerEmoji(new String(new int[]{0x1f43f}, 0, 1), R.drawable.ic_emoticon_1f43f);
        registerEmoji(new String(new int[]{0x1f407}, 0, 1), R.drawable.ic_emoticon_1f407);
        registerEmoji(new String(new int[]{0x1f430}, 0, 1), R.drawable.ic_emoticon_1f430);
        registerEmoji(new String(new int[]{0x1f408}, 0, 1), R.drawable.ic_emoticon_1f408);
        registerEmoji(new String(new int[]{0x1f431}, 0, 1), R.drawable.ic_emoticon_1f431);
        registerEmoji(new String(new int[]{0x1f40e}, 0, 1), R.drawable.ic_emoticon_1f40e);
        registerEmoji(new String(new int[]{0x1f434}, 0, 1), R.drawable.ic_emoticon_1f434);
        registerEmoji(new String(new int[]{0x1f40f}, 0, 1), R.drawable.ic_emoticon_1f40f);
        registerEmoji(new String(new int[]{0x1f411}, 0, 1), R.drawable.ic_emoticon_1f411);
        registerEmoji(new String(new int[]{0x1f410}, 0, 1), R.drawable.ic_emoticon_1f410);
        registerEmoji(new String(new int[]{0x1f413}, 0, 1), R.drawable.ic_emoticon_1f413);
        registerEmoji(new String(new int[]{0x1f414}, 0, 1), R.drawable.ic_emoticon_1f414);
        registerEmoji(new String(new int[]{0x1f424}, 0, 1), R.drawable.ic_emoticon_1f424);
        registerEmoji(new String(new int[]{0x1f423}, 0, 1), R.drawable.ic_emoticon_1f423);
        registerEmoji(new String(new int[]{0x1f425}, 0, 1), R.drawable.ic_emoticon_1f425);
        registerEmoji(new String(new int[]{0x1f426}, 0, 1), R.drawable.ic_emoticon_1f426);
        registerEmoji(new String(new int[]{0x1f427}, 0, 1), R.drawable.ic_emoticon_1f427);
        registerEmoji(new String(new int[]{0x1f418}, 0, 1), R.drawable.ic_emoticon_1f418);
        registerEmoji(new String(new int[]{0x1f42a}, 0, 1), R.drawable.ic_emoticon_1f42a);
        registerEmoji(new String(new int[]{0x1f42b}, 0, 1), R.drawable.ic_emoticon_1f42b);
        registerEmoji(new String(new int[]{0x1f417}, 0, 1), R.drawable.ic_emoticon_1f417);
        registerEmoji(new String(new int[]{0x1f416}, 0, 1), R.drawable.ic_emoticon_1f416);
        registerEmoji(new String(new int[]{0x1f437}, 0, 1), R.drawable.ic_emoticon_1f437);
        registerEmoji(new String(new int[]{0x1f43d}, 0, 1), R.drawable.ic_emoticon_1f43d);
        registerEmoji(new String(new int[]{0x1f415}, 0, 1), R.drawable.ic_emoticon_1f415);
        registerEmoji(new String(new int[]{0x1f429}, 0, 1), R.drawable.ic_emoticon_1f429);
        registerEmoji(new String(new int[]{0x1f436}, 0, 1), R.drawable.ic_emoticon_1f436);
        registerEmoji(new String(new int[]{0x1f43a}, 0, 1), R.drawable.ic_emoticon_1f43a);
        registerEmoji(new String(new int[]{0x1f43b}, 0, 1), R.drawable.ic_emoticon_1f43b);
        registerEmoji(new String(new int[]{0x1f428}, 0, 1), R.drawable.ic_emoticon_1f428);
        registerEmoji(new String(new int[]{0x1f43c}, 0, 1), R.drawable.ic_emoticon_1f43c);
        registerEmoji(new String(new int[]{0x1f435}, 0, 1), R.drawable.ic_emoticon_1f435);
        registerEmoji(new String(new int[]{0x1f648}, 0, 1), R.drawable.ic_emoticon_1f648);
        registerEmoji(new String(new int[]{0x1f649}, 0, 1), R.drawable.ic_emoticon_1f649);
        registerEmoji(new String(new int[]{0x1f64a}, 0, 1), R.drawable.ic_emoticon_1f64a);
        registerEmoji(new String(new int[]{0x1f412}, 0, 1), R.drawable.ic_emoticon_1f412);
        registerEmoji(new String(new int[]{0x1f409}, 0, 1), R.drawable.ic_emoticon_1f409);
        registerEmoji(new String(new int[]{0x1f432}, 0, 1), R.drawable.ic_emoticon_1f432);
        registerEmoji(new String(new int[]{0x1f40a}, 0, 1), R.drawable.ic_emoticon_1f40a);
        registerEmoji(new String(new int[]{0x1f40d}, 0, 1), R.drawable.ic_emoticon_1f40d);
        registerEmoji(new String(new int[]{0x1f422}, 0, 1), R.drawable.ic_emoticon_1f422);
        registerEmoji(new String(new int[]{0x1f438}, 0, 1), R.drawable.ic_emoticon_1f438);
        registerEmoji(new String(new int[]{0x1f40b}, 0, 1), R.drawable.ic_emoticon_1f40b);
        registerEmoji(new String(new int[]{0x1f433}, 0, 1), R.drawable.ic_emoticon_1f433);
        registerEmoji(new String(new int[]{0x1f42c}, 0, 1), R.drawable.ic_emoticon_1f42c);
        registerEmoji(new String(new int[]{0x1f419}, 0, 1), R.drawable.ic_emoticon_1f419);
        registerEmoji(new String(new int[]{0x1f41f}, 0, 1), R.drawable.ic_emoticon_1f41f);
        registerEmoji(new String(new int[]{0x1f420}, 0, 1), R.drawable.ic_emoticon_1f420);
        registerEmoji(new String(new int[]{0x1f421}, 0, 1), R.drawable.ic_emoticon_1f421);
        registerEmoji(new String(new int[]{0x1f41a}, 0, 1), R.drawable.ic_emoticon_1f41a);
        registerEmoji(new String(new int[]{0x1f40c}, 0, 1), R.drawable.ic_emoticon_1f40c);
        registerEmoji(new String(new int[]{0x1f41b}, 0, 1), R.drawable.ic_emoticon_1f41b);
        registerEmoji(new String(new int[]{0x1f41c}, 0, 1), R.drawable.ic_emoticon_1f41c);
        registerEmoji(new String(new int[]{0x1f41d}, 0, 1), R.drawable.ic_emoticon_1f41d);
        registerEmoji(new String(new int[]{0x1f41e}, 0, 1), R.drawable.ic_emoticon_1f41e);
        registerEmoji(new String(new int[]{0x1f577}, 0, 1), R.drawable.ic_emoticon_1f577);
        registerEmoji(new String(new int[]{0x1f578}, 0, 1), R.drawable.ic_emoticon_1f578);
        registerEmoji(new String(new int[]{0x1f43e}, 0, 1), R.drawable.ic_emoticon_1f43e);
        registerEmoji(new String(new int[]{0x26a1}, 0, 1), R.drawable.ic_emoticon_26a1);
        registerEmoji(new String(new int[]{0x1f525}, 0, 1), R.drawable.ic_emoticon_1f525);
        registerEmoji(new String(new int[]{0x1f319}, 0, 1), R.drawable.ic_emoticon_1f319);
        registerEmoji(new String(new int[]{0x2600}, 0, 1), R.drawable.ic_emoticon_2600);
        registerEmoji(new String(new int[]{0x26c5}, 0, 1), R.drawable.ic_emoticon_26c5);
        registerEmoji(new String(new int[]{0x2601}, 0, 1), R.drawable.ic_emoticon_2601);
        registerEmoji(new String(new int[]{0x1f327}, 0, 1), R.drawable.ic_emoticon_1f327);
        registerEmoji(new String(new int[]{0x1f328}, 0, 1), R.drawable.ic_emoticon_1f328);
        registerEmoji(new String(new int[]{0x1f329}, 0, 1), R.drawable.ic_emoticon_1f329);
        registerEmoji(new String(new int[]{0x1f32a}, 0, 1), R.drawable.ic_emoticon_1f32a);
        registerEmoji(new String(new int[]{0x1f4a7}, 0, 1), R.drawable.ic_emoticon_1f4a7);
        registerEmoji(new String(new int[]{0x1f4a6}, 0, 1), R.drawable.ic_emoticon_1f4a6);
        registerEmoji(new String(new int[]{0x2614}, 0, 1), R.drawable.ic_emoticon_2614);
        registerEmoji(new String(new int[]{0x1f32b}, 0, 1), R.drawable.ic_emoticon_1f32b);
        registerEmoji(new String(new int[]{0x1f4a8}, 0, 1), R.drawable.ic_emoticon_1f4a8);
        registerEmoji(new String(new int[]{0x2744}, 0, 1), R.drawable.ic_emoticon_2744);
        registerEmoji(new String(new int[]{0x1f31f}, 0, 1), R.drawable.ic_emoticon_1f31f);
        registerEmoji(new String(new int[]{0x2b50}, 0, 1), R.drawable.ic_emoticon_2b50);
        registerEmoji(new String(new int[]{0x1f320}, 0, 1), R.drawable.ic_emoticon_1f320);
        registerEmoji(new String(new int[]{0x1f304}, 0, 1), R.drawable.ic_emoticon_1f304);
        registerEmoji(new String(new int[]{0x1f305}, 0, 1), R.drawable.ic_emoticon_1f305);
        registerEmoji(new String(new int[]{0x1f308}, 0, 1), R.drawable.ic_emoticon_1f308);
        registerEmoji(new String(new int[]{0x1f30a}, 0, 1), R.drawable.ic_emoticon_1f30a);
        registerEmoji(new String(new int[]{0x1f30b}, 0, 1), R.drawable.ic_emoticon_1f30b);
        registerEmoji(new String(new int[]{0x1f30c}, 0, 1), R.drawable.ic_emoticon_1f30c);
        registerEmoji(new String(new int[]{0x1f5fb}, 0, 1), R.drawable.ic_emoticon_1f5fb);
        registerEmoji(new String(new int[]{0x1f5fe}, 0, 1), R.drawable.ic_emoticon_1f5fe);
        registerEmoji(new String(new int[]{0x1f310}, 0, 1), R.drawable.ic_emoticon_1f310);
        registerEmoji(new String(new int[]{0x1f30d}, 0, 1), R.drawable.ic_emoticon_1f30d);
        registerEmoji(new String(new int[]{0x1f30e}, 0, 1), R.drawable.ic_emoticon_1f30e);
        registerEmoji(new String(new int[]{0x1f30f}, 0, 1), R.drawable.ic_emoticon_1f30f);
        registerEmoji(new String(new int[]{0x1f311}, 0, 1), R.drawable.ic_emoticon_1f311);
        registerEmoji(new String(new int[]{0x1f312}, 0, 1), R.drawable.ic_emoticon_1f312);
        registerEmoji(new String(new int[]{0x1f313}, 0, 1), R.drawable.ic_emoticon_1f313);
        registerEmoji(new String(new int[]{0x1f314}, 0, 1), R.drawable.ic_emoticon_1f314);
        registerEmoji(new String(new int[]{0x1f315}, 0, 1), R.drawable.ic_emoticon_1f315);
        registerEmoji(new String(new int[]{0x1f316}, 0, 1), R.drawable.ic_emoticon_1f316);
        registerEmoji(new String(new int[]{0x1f317}, 0, 1), R.drawable.ic_emoticon_1f317);
        registerEmoji(new String(new int[]{0x1f318}, 0, 1), R.drawable.ic_emoticon_1f318);
        registerEmoji(new String(new int[]{0x1f31a}, 0, 1), R.drawable.ic_emoticon_1f31a);
        registerEmoji(new String(new int[]{0x1f31d}, 0, 1), R.drawable.ic_emoticon_1f31d);
        registerEmoji(new String(new int[]{0x1f31b}, 0, 1), R.drawable.ic_emoticon_1f31b);
        registerEmoji(new String(new int[]{0x1f31c}, 0, 1), R.drawable.ic_emoticon_1f31c);
        registerEmoji(new String(new int[]{0x1f31e}, 0, 1), R.drawable.ic_emoticon_1f31e);
        // Index 315, the last entry of the second group.
        registerEmoji(new String(new int[]{0x1f32c}, 0, 1), R.drawable.ic_emoticon_1f32c);
        // Index 316, the first entry of the third group.
        registerEmoji(new String(new int[]{0x1f380}, 0, 1), R.drawable.ic_emoticon_1f380);
        registerEmoji(new String(new int[]{0x1f381}, 0, 1), R.drawable.ic_emoticon_1f381);
        registerEmoji(new String(new int[]{0x1f382}, 0, 1), R.drawable.ic_emoticon_1f382);
        registerEmoji(new String(new int[]{0x1f383}, 0, 1), R.drawable.ic_emoticon_1f383);
        registerEmoji(new String(new int[]{0x1f384}, 0, 1), R.drawable.ic_emoticon_1f384);
        registerEmoji(new String(new int[]{0x1f38b}, 0, 1), R.drawable.ic_emoticon_1f38b);
        registerEmoji(new String(new int[]{0x1f38d}, 0, 1), R.drawable.ic_emoticon_1f38d);
        registerEmoji(new String(new int[]{0x1f391}, 0, 1), R.drawable.ic_emoticon_1f391);
        registerEmoji(new String(new int[]{0x1f386}, 0, 1), R.drawable.ic_emoticon_1f386);
        registerEmoji(new String(new int[]{0x1f387}, 0, 1), R.drawable.ic_emoticon_1f387);
        registerEmoji(new String(new int[]{0x1f389}, 0, 1), R.drawable.ic_emoticon_1f389);
        registerEmoji(new String(new int[]{0x1f38a}, 0, 1), R.drawable.ic_emoticon_1f38a);
        registerEmoji(new String(new int[]{0x1f388}, 0, 1), R.drawable.ic_emoticon_1f388);
        registerEmoji(new String(new int[]{0x1f4ab}, 0, 1), R.drawable.ic_emoticon_1f4ab);
        registerEmoji(new String(new int[]{0x2728}, 0, 1), R.drawable.ic_emoticon_2728);
        registerEmoji(new String(new int[]{0x1f4a5}, 0, 1), R.drawable.ic_emoticon_1f4a5);
        registerEmoji(new String(new int[]{0x1f3c3}, 0, 1), R.drawable.ic_emoticon_1f3c3);
        registerEmoji(new String(new int[]{0x1f6b6}, 0, 1), R.drawable.ic_emoticon_1f6b6);
        registerEmoji(new String(new int[]{0x1f483}, 0, 1), R.drawable.ic_emoticon_1f483);
        registerEmoji(new String(new int[]{0x1f3cb}, 0, 1), R.drawable.ic_emoticon_1f3cb);
        registerEmoji(new String(new int[]{0x1f3cc}, 0, 1), R.drawable.ic_emoticon_1f3cc);
        registerEmoji(new String(new int[]{0x1f6a3}, 0, 1), R.drawable.ic_emoticon_1f6a3);
        registerEmoji(new String(new int[]{0x1f3ca}, 0, 1), R.drawable.ic_emoticon_1f3ca);
        registerEmoji(new String(new int[]{0x1f3c4}, 0, 1), R.drawable.ic_emoticon_1f3c4);
        registerEmoji(new String(new int[]{0x1f6c0}, 0, 1), R.drawable.ic_emoticon_1f6c0);
        registerEmoji(new String(new int[]{0x1f3c2}, 0, 1), R.drawable.ic_emoticon_1f3c2);
        registerEmoji(new String(new int[]{0x1f3bf}, 0, 1), R.drawable.ic_emoticon_1f3bf);
        registerEmoji(new String(new int[]{0x26c4}, 0, 1), R.drawable.ic_emoticon_26c4);
        registerEmoji(new String(new int[]{0x1f6b4}, 0, 1), R.drawable.ic_emoticon_1f6b4);
        registerEmoji(new String(new int[]{0x1f6b5}, 0, 1), R.drawable.ic_emoticon_1f6b5);
        registerEmoji(new String(new int[]{0x1f3cd}, 0, 1), R.drawable.ic_emoticon_1f3cd);
        registerEmoji(new String(new int[]{0x1f3ce}, 0, 1), R.drawable.ic_emoticon_1f3ce);
        registerEmoji(new String(new int[]{0x1f3c7}, 0, 1), R.drawable.ic_emoticon_1f3c7);
        registerEmoji(new String(new int[]{0x26fa}, 0, 1), R.drawable.ic_emoticon_26fa);
        registerEmoji(new String(new int[]{0x1f3a3}, 0, 1), R.drawable.ic_emoticon_1f3a3);
        registerEmoji(new String(new int[]{0x26bd}, 0, 1), R.drawable.ic_emoticon_26bd);
        registerEmoji(new String(new int[]{0x1f3c0}, 0, 1), R.drawable.ic_emoticon_1f3c0);
        registerEmoji(new String(new int[]{0x1f3c8}, 0, 1), R.drawable.ic_emoticon_1f3c8);
        registerEmoji(new String(new int[]{0x26be}, 0, 1), R.drawable.ic_emoticon_26be);
        registerEmoji(new String(new int[]{0x1f3be}, 0, 1), R.drawable.ic_emoticon_1f3be);
        registerEmoji(new String(new int[]{0x1f3c9}, 0, 1), R.drawable.ic_emoticon_1f3c9);
        registerEmoji(new String(new int[]{0x26f3}, 0, 1), R.drawable.ic_emoticon_26f3);
        registerEmoji(new String(new int[]{0x1f3c6}, 0, 1), R.drawable.ic_emoticon_1f3c6);
        registerEmoji(new String(new int[]{0x1f3c5}, 0, 1), R.drawable.ic_emoticon_1f3c5);
        registerEmoji(new String(new int[]{0x1f3bd}, 0, 1), R.drawable.ic_emoticon_1f3bd);
        registerEmoji(new String(new int[]{0x1f3c1}, 0, 1), R.drawable.ic_emoticon_1f3c1);
        registerEmoji(new String(new int[]{0x1f3b9}, 0, 1), R.drawable.ic_emoticon_1f3b9);
        registerEmoji(new String(new int[]{0x1f3b8}, 0, 1), R.drawable.ic_emoticon_1f3b8);
        registerEmoji(new String(new int[]{0x1f3bb}, 0, 1), R.drawable.ic_emoticon_1f3bb);
        registerEmoji(new String(new int[]{0x1f3b7}, 0, 1), R.drawable.ic_emoticon_1f3b7);
        registerEmoji(new String(new int[]{0x1f3ba}, 0, 1), R.drawable.ic_emoticon_1f3ba);
        registerEmoji(new String(new int[]{0x1f3b5}, 0, 1), R.drawable.ic_emoticon_1f3b5);
        registerEmoji(new String(new int[]{0x1f3b6}, 0, 1), R.drawable.ic_emoticon_1f3b6);
        registerEmoji(new String(new int[]{0x1f3bc}, 0, 1), R.drawable.ic_emoticon_1f3bc);
        registerEmoji(new String(new int[]{0x1f3a7}, 0, 1), R.drawable.ic_emoticon_1f3a7);
        registerEmoji(new String(new int[]{0x1f3a4}, 0, 1), R.drawable.ic_emoticon_1f3a4);
        registerEmoji(new String(new int[]{0x1f3ad}, 0, 1), R.drawable.ic_emoticon_1f3ad);
        registerEmoji(new String(new int[]{0x1f3ab}, 0, 1), R.drawable.ic_emoticon_1f3ab);
        registerEmoji(new String(new int[]{0x1f3a9}, 0, 1), R.drawable.ic_emoticon_1f3a9);
        registerEmoji(new String(new int[]{0x1f3aa}, 0, 1), R.drawable.ic_emoticon_1f3aa);
        registerEmoji(new String(new int[]{0x1f3ac}, 0, 1), R.drawable.ic_emoticon_1f3ac);
        registerEmoji(new String(new int[]{0x1f39e}, 0, 1), R.drawable.ic_emoticon_1f39e);
        registerEmoji(new String(new int[]{0x1f39f}, 0, 1), R.drawable.ic_emoticon_1f39f);
        registerEmoji(new String(new int[]{0x1f3a8}, 0, 1), R.drawable.ic_emoticon_1f3a8);
        registerEmoji(new String(new int[]{0x1f3af}, 0, 1), R.drawable.ic_emoticon_1f3af);
        registerEmoji(new String(new int[]{0x1f3b1}, 0, 1), R.drawable.ic_emoticon_1f3b1);
        registerEmoji(new String(new int[]{0x1f3b3}, 0, 1), R.drawable.ic_emoticon_1f3b3);
        registerEmoji(new String(new int[]{0x1f3b0}, 0, 1), R.drawable.ic_emoticon_1f3b0);
        registerEmoji(new String(new int[]{0x1f3b2}, 0, 1), R.drawable.ic_emoticon_1f3b2);
        registerEmoji(new String(new int[]{0x1f3ae}, 0, 1), R.drawable.ic_emoticon_1f3ae);
        registerEmoji(new String(new int[]{0x1f3b4}, 0, 1), R.drawable.ic_emoticon_1f3b4);
        registerEmoji(new String(new int[]{0x1f0cf}, 0, 1), R.drawable.ic_emoticon_1f0cf);
        registerEmoji(new String(new int[]{0x1f004}, 0, 1), R.drawable.ic_emoticon_1f004);
        registerEmoji(new String(new int[]{0x1f3a0}, 0, 1), R.drawable.ic_emoticon_1f3a0);
        registerEmoji(new String(new int[]{0x1f3a1}, 0, 1), R.drawable.ic_emoticon_1f3a1);
        registerEmoji(new String(new int[]{0x1f3a2}, 0, 1), R.drawable.ic_emoticon_1f3a2);
        registerEmoji(new String(new int[]{0x1f345}, 0, 1), R.drawable.ic_emoticon_1f345);
        registerEmoji(new String(new int[]{0x1f346}, 0, 1), R.drawable.ic_emoticon_1f346);
        registerEmoji(new String(new int[]{0x1f33d}, 0, 1), R.drawable.ic_emoticon_1f33d);
        registerEmoji(new String(new int[]{0x1f360}, 0, 1), R.drawable.ic_emoticon_1f360);
        registerEmoji(new String(new int[]{0x1f336}, 0, 1), R.drawable.ic_emoticon_1f336);
        registerEmoji(new String(new int[]{0x1f347}, 0, 1), R.drawable.ic_emoticon_1f347);
        registerEmoji(new String(new int[]{0x1f348}, 0, 1), R.drawable.ic_emoticon_1f348);
        registerEmoji(new String(new int[]{0x1f349}, 0, 1), R.drawable.ic_emoticon_1f349);
        registerEmoji(new String(new int[]{0x1f34a}, 0, 1), R.drawable.ic_emoticon_1f34a);
        registerEmoji(new String(new int[]{0x1f34b}, 0, 1), R.drawable.ic_emoticon_1f34b);
        registerEmoji(new String(new int[]{0x1f34c}, 0, 1), R.drawable.ic_emoticon_1f34c);
        registerEmoji(new String(new int[]{0x1f34d}, 0, 1), R.drawable.ic_emoticon_1f34d);
        registerEmoji(new String(new int[]{0x1f34e}, 0, 1), R.drawable.ic_emoticon_1f34e);
        registerEmoji(new String(new int[]{0x1f34f}, 0, 1), R.drawable.ic_emoticon_1f34f);
        registerEmoji(new String(new int[]{0x1f350}, 0, 1), R.drawable.ic_emoticon_1f350);
        registerEmoji(new String(new int[]{0x1f351}, 0, 1), R.drawable.ic_emoticon_1f351);
        registerEmoji(new String(new int[]{0x1f352}, 0, 1), R.drawable.ic_emoticon_1f352);
        registerEmoji(new String(new int[]{0x1f353}, 0, 1), R.drawable.ic_emoticon_1f353);
        registerEmoji(new String(new int[]{0x1f354}, 0, 1), R.drawable.ic_emoticon_1f354);
        registerEmoji(new String(new int[]{0x1f355}, 0, 1), R.drawable.ic_emoticon_1f355);
        registerEmoji(new String(new int[]{0x1f356}, 0, 1), R.drawable.ic_emoticon_1f356);
        registerEmoji(new String(new int[]{0x1f357}, 0, 1), R.drawable.ic_emoticon_1f357);
        registerEmoji(new String(new int[]{0x1f358}, 0, 1), R.drawable.ic_emoticon_1f358);
        registerEmoji(new String(new int[]{0x1f359}, 0, 1), R.drawable.ic_emoticon_1f359);
        registerEmoji(new String(new int[]{0x1f35a}, 0, 1), R.drawable.ic_emoticon_1f35a);
        registerEmoji(new String(new int[]{0x1f35b}, 0, 1), R.drawable.ic_emoticon_1f35b);
        registerEmoji(new String(new int[]{0x1f35c}, 0, 1), R.drawable.ic_emoticon_1f35c);
        registerEmoji(new String(new int[]{0x1f35d}, 0, 1), R.drawable.ic_emoticon_1f35d);
        registerEmoji(new String(new int[]{0x1f35e}, 0, 1), R.drawable.ic_emoticon_1f35e);
        registerEmoji(new String(new int[]{0x1f35f}, 0, 1), R.drawable.ic_emoticon_1f35f);
        registerEmoji(new String(new int[]{0x1f361}, 0, 1), R.drawable.ic_emoticon_1f361);
        registerEmoji(new String(new int[]{0x1f362}, 0, 1), R.drawable.ic_emoticon_1f362);
        registerEmoji(new String(new int[]{0x1f363}, 0, 1), R.drawable.ic_emoticon_1f363);
        registerEmoji(new String(new int[]{0x1f364}, 0, 1), R.drawable.ic_emoticon_1f364);
        registerEmoji(new String(new int[]{0x1f365}, 0, 1), R.drawable.ic_emoticon_1f365);
        registerEmoji(new String(new int[]{0x1f366}, 0, 1), R.drawable.ic_emoticon_1f366);
        registerEmoji(new String(new int[]{0x1f367}, 0, 1), R.drawable.ic_emoticon_1f367);
        registerEmoji(new String(new int[]{0x1f368}, 0, 1), R.drawable.ic_emoticon_1f368);
        registerEmoji(new String(new int[]{0x1f369}, 0, 1), R.drawable.ic_emoticon_1f369);
        registerEmoji(new String(new int[]{0x1f36a}, 0, 1), R.drawable.ic_emoticon_1f36a);
        registerEmoji(new String(new int[]{0x1f36b}, 0, 1), R.drawable.ic_emoticon_1f36b);
        registerEmoji(new String(new int[]{0x1f36c}, 0, 1), R.drawable.ic_emoticon_1f36c);
        registerEmoji(new String(new int[]{0x1f36d}, 0, 1), R.drawable.ic_emoticon_1f36d);
        registerEmoji(new String(new int[]{0x1f36e}, 0, 1), R.drawable.ic_emoticon_1f36e);
        registerEmoji(new String(new int[]{0x1f36f}, 0, 1), R.drawable.ic_emoticon_1f36f);
        registerEmoji(new String(new int[]{0x1f370}, 0, 1), R.drawable.ic_emoticon_1f370);
        registerEmoji(new String(new int[]{0x1f371}, 0, 1), R.drawable.ic_emoticon_1f371);
        registerEmoji(new String(new int[]{0x1f372}, 0, 1), R.drawable.ic_emoticon_1f372);
        registerEmoji(new String(new int[]{0x1f373}, 0, 1), R.drawable.ic_emoticon_1f373);
        registerEmoji(new String(new int[]{0x1f374}, 0, 1), R.drawable.ic_emoticon_1f374);
        registerEmoji(new String(new int[]{0x1f375}, 0, 1), R.drawable.ic_emoticon_1f375);
        registerEmoji(new String(new int[]{0x2615}, 0, 1), R.drawable.ic_emoticon_2615);
        registerEmoji(new String(new int[]{0x1f376}, 0, 1), R.drawable.ic_emoticon_1f376);
        registerEmoji(new String(new int[]{0x1f377}, 0, 1), R.drawable.ic_emoticon_1f377);
        registerEmoji(new String(new int[]{0x1f378}, 0, 1), R.drawable.ic_emoticon_1f378);
        registerEmoji(new String(new int[]{0x1f379}, 0, 1), R.drawable.ic_emoticon_1f379);
        registerEmoji(new String(new int[]{0x1f37a}, 0, 1), R.drawable.ic_emoticon_1f37a);
        registerEmoji(new String(new int[]{0x1f37b}, 0, 1), R.drawable.ic_emoticon_1f37b);
        // Index 450, the last entry of the third group.
        registerEmoji(new String(new int[]{0x1f37c}, 0, 1), R.drawable.ic_emoticon_1f37c);
        // Index 451, the first entry of the fourth group. From here on many literals are written
        // in upper-case hex, which gives the same int values and the same keys.
        registerEmoji(new String(new int[]{0x1F683}, 0, 1), R.drawable.ic_emoticon_1f683);
        registerEmoji(new String(new int[]{0x1F69E}, 0, 1), R.drawable.ic_emoticon_1f69e);
        registerEmoji(new String(new int[]{0x1F682}, 0, 1), R.drawable.ic_emoticon_1f682);
        registerEmoji(new String(new int[]{0x1F6F2}, 0, 1), R.drawable.ic_emoticon_1f6f2);
        registerEmoji(new String(new int[]{0x1F68B}, 0, 1), R.drawable.ic_emoticon_1f68b);
        registerEmoji(new String(new int[]{0x1F69D}, 0, 1), R.drawable.ic_emoticon_1f69d);
        registerEmoji(new String(new int[]{0x1F684}, 0, 1), R.drawable.ic_emoticon_1f684);
        registerEmoji(new String(new int[]{0x1F685}, 0, 1), R.drawable.ic_emoticon_1f685);
        registerEmoji(new String(new int[]{0x1F686}, 0, 1), R.drawable.ic_emoticon_1f686);
        registerEmoji(new String(new int[]{0x1F687}, 0, 1), R.drawable.ic_emoticon_1f687);
        registerEmoji(new String(new int[]{0x1F688}, 0, 1), R.drawable.ic_emoticon_1f688);
        registerEmoji(new String(new int[]{0x1F689}, 0, 1), R.drawable.ic_emoticon_1f689);
        registerEmoji(new String(new int[]{0x1F68A}, 0, 1), R.drawable.ic_emoticon_1f68a);
        registerEmoji(new String(new int[]{0x1F6E4}, 0, 1), R.drawable.ic_emoticon_1f6e4);
        registerEmoji(new String(new int[]{0x1F68C}, 0, 1), R.drawable.ic_emoticon_1f68c);
        registerEmoji(new String(new int[]{0x1F68D}, 0, 1), R.drawable.ic_emoticon_1f68d);
        registerEmoji(new String(new int[]{0x1F68E}, 0, 1), R.drawable.ic_emoticon_1f68e);
        registerEmoji(new String(new int[]{0x1F690}, 0, 1), R.drawable.ic_emoticon_1f690);
        registerEmoji(new String(new int[]{0x1F691}, 0, 1), R.drawable.ic_emoticon_1f691);
        registerEmoji(new String(new int[]{0x1F692}, 0, 1), R.drawable.ic_emoticon_1f692);
        registerEmoji(new String(new int[]{0x1F6F1}, 0, 1), R.drawable.ic_emoticon_1f6f1);
        registerEmoji(new String(new int[]{0x1F693}, 0, 1), R.drawable.ic_emoticon_1f693);
        registerEmoji(new String(new int[]{0x1F694}, 0, 1), R.drawable.ic_emoticon_1f694);
        registerEmoji(new String(new int[]{0x1F6A8}, 0, 1), R.drawable.ic_emoticon_1f6a8);
        registerEmoji(new String(new int[]{0x1F695}, 0, 1), R.drawable.ic_emoticon_1f695);
        registerEmoji(new String(new int[]{0x1F696}, 0, 1), R.drawable.ic_emoticon_1f696);
        registerEmoji(new String(new int[]{0x1F697}, 0, 1), R.drawable.ic_emoticon_1f697);
        registerEmoji(new String(new int[]{0x1F698}, 0, 1), R.drawable.ic_emoticon_1f698);
        registerEmoji(new String(new int[]{0x1F699}, 0, 1), R.drawable.ic_emoticon_1f699);
        registerEmoji(new String(new int[]{0x1F69A}, 0, 1), R.drawable.ic_emoticon_1f69a);
        registerEmoji(new String(new int[]{0x1F69B}, 0, 1), R.drawable.ic_emoticon_1f69b);
        registerEmoji(new String(new int[]{0x1F69C}, 0, 1), R.drawable.ic_emoticon_1f69c);
        registerEmoji(new String(new int[]{0x1F6B2}, 0, 1), R.drawable.ic_emoticon_1f6b2);
        registerEmoji(new String(new int[]{0x1F6E3}, 0, 1), R.drawable.ic_emoticon_1f6e3);
        registerEmoji(new String(new int[]{0x1F68F}, 0, 1), R.drawable.ic_emoticon_1f68f);
        registerEmoji(new String(new int[]{0x26FD}, 0, 1), R.drawable.ic_emoticon_26fd);
        registerEmoji(new String(new int[]{0x1F6A7}, 0, 1), R.drawable.ic_emoticon_1f6a7);
        registerEmoji(new String(new int[]{0x1F6A6}, 0, 1), R.drawable.ic_emoticon_1f6a6);
        registerEmoji(new String(new int[]{0x1F6A5}, 0, 1), R.drawable.ic_emoticon_1f6a5);
        registerEmoji(new String(new int[]{0x1F680}, 0, 1), R.drawable.ic_emoticon_1f680);
        registerEmoji(new String(new int[]{0x1F681}, 0, 1), R.drawable.ic_emoticon_1f681);
        registerEmoji(new String(new int[]{0x2708}, 0, 1), R.drawable.ic_emoticon_2708);
        registerEmoji(new String(new int[]{0x1F6E7}, 0, 1), R.drawable.ic_emoticon_1f6e7);
        registerEmoji(new String(new int[]{0x1F6E8}, 0, 1), R.drawable.ic_emoticon_1f6e8);
        registerEmoji(new String(new int[]{0x1F6E6}, 0, 1), R.drawable.ic_emoticon_1f6e6);
        registerEmoji(new String(new int[]{0x1F6EA}, 0, 1), R.drawable.ic_emoticon_1f6ea);
        registerEmoji(new String(new int[]{0x1F6E9}, 0, 1), R.drawable.ic_emoticon_1f6e9);
        registerEmoji(new String(new int[]{0x1F6EB}, 0, 1), R.drawable.ic_emoticon_1f6eb);
        registerEmoji(new String(new int[]{0x1F6EC}, 0, 1), R.drawable.ic_emoticon_1f6ec);
        registerEmoji(new String(new int[]{0x1F4BA}, 0, 1), R.drawable.ic_emoticon_1f4ba);
        registerEmoji(new String(new int[]{0x2693}, 0, 1), R.drawable.ic_emoticon_2693);
        registerEmoji(new String(new int[]{0x1F6A2}, 0, 1), R.drawable.ic_emoticon_1f6a2);
        registerEmoji(new String(new int[]{0x1F6F3}, 0, 1), R.drawable.ic_emoticon_1f6f3);
        registerEmoji(new String(new int[]{0x1F6E5}, 0, 1), R.drawable.ic_emoticon_1f6e5);
        registerEmoji(new String(new int[]{0x1F6A4}, 0, 1), R.drawable.ic_emoticon_1f6a4);
        registerEmoji(new String(new int[]{0x26F5}, 0, 1), R.drawable.ic_emoticon_26f5);
        registerEmoji(new String(new int[]{0x1F6A1}, 0, 1), R.drawable.ic_emoticon_1f6a1);
        registerEmoji(new String(new int[]{0x1F6A0}, 0, 1), R.drawable.ic_emoticon_1f6a0);
        registerEmoji(new String(new int[]{0x1F69F}, 0, 1), R.drawable.ic_emoticon_1f69f);
        registerEmoji(new String(new int[]{0x1F6C2}, 0, 1), R.drawable.ic_emoticon_1f6c2);
        registerEmoji(new String(new int[]{0x1F6C3}, 0, 1), R.drawable.ic_emoticon_1f6c3);
        registerEmoji(new String(new int[]{0x1F6C4}, 0, 1), R.drawable.ic_emoticon_1f6c4);
        registerEmoji(new String(new int[]{0x1F6C5}, 0, 1), R.drawable.ic_emoticon_1f6c5);
        registerEmoji(new String(new int[]{0x1F4B4}, 0, 1), R.drawable.ic_emoticon_1f4b4);
        registerEmoji(new String(new int[]{0x1F4B6}, 0, 1), R.drawable.ic_emoticon_1f4b6);
        registerEmoji(new String(new int[]{0x1F4B7}, 0, 1), R.drawable.ic_emoticon_1f4b7);
        registerEmoji(new String(new int[]{0x1F4B5}, 0, 1), R.drawable.ic_emoticon_1f4b5);
        registerEmoji(new String(new int[]{0x1f6ce}, 0, 1), R.drawable.ic_emoticon_1f6ce);
        registerEmoji(new String(new int[]{0x1F6CF}, 0, 1), R.drawable.ic_emoticon_1f6cf);
        registerEmoji(new String(new int[]{0x1F6CB}, 0, 1), R.drawable.ic_emoticon_1f6cb);
        registerEmoji(new String(new int[]{0x1F37D}, 0, 1), R.drawable.ic_emoticon_1f37d);
        registerEmoji(new String(new int[]{0x1F6CD}, 0, 1), R.drawable.ic_emoticon_1f6cd);
        registerEmoji(new String(new int[]{0x1F5FD}, 0, 1), R.drawable.ic_emoticon_1f5fd);
        registerEmoji(new String(new int[]{0x1F5FF}, 0, 1), R.drawable.ic_emoticon_1f5ff);
        registerEmoji(new String(new int[]{0x1F301}, 0, 1), R.drawable.ic_emoticon_1f301);
        registerEmoji(new String(new int[]{0x1F5FC}, 0, 1), R.drawable.ic_emoticon_1f5fc);
        registerEmoji(new String(new int[]{0x26F2}, 0, 1), R.drawable.ic_emoticon_26f2);
        registerEmoji(new String(new int[]{0x1F3F0}, 0, 1), R.drawable.ic_emoticon_1f3f0);
        registerEmoji(new String(new int[]{0x1F3EF}, 0, 1), R.drawable.ic_emoticon_1f3ef);
        registerEmoji(new String(new int[]{0x1F3DB}, 0, 1), R.drawable.ic_emoticon_1f3db);
        registerEmoji(new String(new int[]{0x1F3DF}, 0, 1), R.drawable.ic_emoticon_1f3df);
        registerEmoji(new String(new int[]{0x1F3D4}, 0, 1), R.drawable.ic_emoticon_1f3d4);
        registerEmoji(new String(new int[]{0x1F3D5}, 0, 1), R.drawable.ic_emoticon_1f3d5);
        registerEmoji(new String(new int[]{0x1F3D6}, 0, 1), R.drawable.ic_emoticon_1f3d6);
        registerEmoji(new String(new int[]{0x1F3DC}, 0, 1), R.drawable.ic_emoticon_1f3dc);
        registerEmoji(new String(new int[]{0x1F3DD}, 0, 1), R.drawable.ic_emoticon_1f3dd);
        registerEmoji(new String(new int[]{0x1F3DE}, 0, 1), R.drawable.ic_emoticon_1f3de);
        registerEmoji(new String(new int[]{0x1F3D9}, 0, 1), R.drawable.ic_emoticon_1f3d9);
        registerEmoji(new String(new int[]{0x1F307}, 0, 1), R.drawable.ic_emoticon_1f307);
        registerEmoji(new String(new int[]{0x1F306}, 0, 1), R.drawable.ic_emoticon_1f306);
        registerEmoji(new String(new int[]{0x1F303}, 0, 1), R.drawable.ic_emoticon_1f303);
        registerEmoji(new String(new int[]{0x1F309}, 0, 1), R.drawable.ic_emoticon_1f309);
        registerEmoji(new String(new int[]{0x1F3E0}, 0, 1), R.drawable.ic_emoticon_1f3e0);
        registerEmoji(new String(new int[]{0x1F3D8}, 0, 1), R.drawable.ic_emoticon_1f3d8);
        registerEmoji(new String(new int[]{0x1F3E1}, 0, 1), R.drawable.ic_emoticon_1f3e1);
        registerEmoji(new String(new int[]{0x1F3DA}, 0, 1), R.drawable.ic_emoticon_1f3da);
        registerEmoji(new String(new int[]{0x1F3D7}, 0, 1), R.drawable.ic_emoticon_1f3d7);
        registerEmoji(new String(new int[]{0x1F3E2}, 0, 1), R.drawable.ic_emoticon_1f3e2);
        registerEmoji(new String(new int[]{0x1F3EC}, 0, 1), R.drawable.ic_emoticon_1f3ec);
        registerEmoji(new String(new int[]{0x1F3ED}, 0, 1), R.drawable.ic_emoticon_1f3ed);
        registerEmoji(new String(new int[]{0x1F3E3}, 0, 1), R.drawable.ic_emoticon_1f3e3);
        registerEmoji(new String(new int[]{0x1F3E4}, 0, 1), R.drawable.ic_emoticon_1f3e4);
        registerEmoji(new String(new int[]{0x1F3E5}, 0, 1), R.drawable.ic_emoticon_1f3e5);
        registerEmoji(new String(new int[]{0x1F3E6}, 0, 1), R.drawable.ic_emoticon_1f3e6);
        registerEmoji(new String(new int[]{0x1F3E8}, 0, 1), R.drawable.ic_emoticon_1f3e8);
        registerEmoji(new String(new int[]{0x1F3E9}, 0, 1), R.drawable.ic_emoticon_1f3e9);
        registerEmoji(new String(new int[]{0x1F492}, 0, 1), R.drawable.ic_emoticon_1f492);
        registerEmoji(new String(new int[]{0x26EA}, 0, 1), R.drawable.ic_emoticon_26ea);
        registerEmoji(new String(new int[]{0x1F3EA}, 0, 1), R.drawable.ic_emoticon_1f3ea);
        registerEmoji(new String(new int[]{0x1F3EB}, 0, 1), R.drawable.ic_emoticon_1f3eb);
        // Index 561, the last entry of the fourth group.
        registerEmoji(new String(new int[]{0x1F5FA}, 0, 1), R.drawable.ic_emoticon_1f5fa);
        // Index 562, the first entry of the fifth group, which runs to the end of the
        // registrations.
        registerEmoji(new String(new int[]{0x231A}, 0, 1), R.drawable.ic_emoticon_231a);
        registerEmoji(new String(new int[]{0x1F4F1}, 0, 1), R.drawable.ic_emoticon_1f4f1);
        registerEmoji(new String(new int[]{0x1F4F2}, 0, 1), R.drawable.ic_emoticon_1f4f2);
        registerEmoji(new String(new int[]{0x1F4BB}, 0, 1), R.drawable.ic_emoticon_1f4bb);
        registerEmoji(new String(new int[]{0x1F5A5}, 0, 1), R.drawable.ic_emoticon_1f5a5);
        registerEmoji(new String(new int[]{0x1F5B3}, 0, 1), R.drawable.ic_emoticon_1f5b3);
        registerEmoji(new String(new int[]{0x1F5AE}, 0, 1), R.drawable.ic_emoticon_1f5ae);
        registerEmoji(new String(new int[]{0x1F5AF}, 0, 1), R.drawable.ic_emoticon_1f5af);
        registerEmoji(new String(new int[]{0x1F5B2}, 0, 1), R.drawable.ic_emoticon_1f5b2);
        registerEmoji(new String(new int[]{0x1F5A6}, 0, 1), R.drawable.ic_emoticon_1f5a6);
        registerEmoji(new String(new int[]{0x1F5A7}, 0, 1), R.drawable.ic_emoticon_1f5a7);
        registerEmoji(new String(new int[]{0x1F5A8}, 0, 1), R.drawable.ic_emoticon_1f5a8);
        registerEmoji(new String(new int[]{0x1F5D4}, 0, 1), R.drawable.ic_emoticon_1f5d4);
        registerEmoji(new String(new int[]{0x1F5A9}, 0, 1), R.drawable.ic_emoticon_1f5a9);
        registerEmoji(new String(new int[]{0x23F0}, 0, 1), R.drawable.ic_emoticon_23f0);
        registerEmoji(new String(new int[]{0x1F570}, 0, 1), R.drawable.ic_emoticon_1f570);
        registerEmoji(new String(new int[]{0x23F3}, 0, 1), R.drawable.ic_emoticon_23f3);
        registerEmoji(new String(new int[]{0x231B}, 0, 1), R.drawable.ic_emoticon_231b);
        registerEmoji(new String(new int[]{0x1F4F7}, 0, 1), R.drawable.ic_emoticon_1f4f7);
        registerEmoji(new String(new int[]{0x1F4F8}, 0, 1), R.drawable.ic_emoticon_1f4f8);
        registerEmoji(new String(new int[]{0x1F4F9}, 0, 1), R.drawable.ic_emoticon_1f4f9);
        registerEmoji(new String(new int[]{0x1F3A5}, 0, 1), R.drawable.ic_emoticon_1f3a5);
        registerEmoji(new String(new int[]{0x1F4FD}, 0, 1), R.drawable.ic_emoticon_1f4fd);
        registerEmoji(new String(new int[]{0x1F4FA}, 0, 1), R.drawable.ic_emoticon_1f4fa);
        registerEmoji(new String(new int[]{0x1F398}, 0, 1), R.drawable.ic_emoticon_1f398);
        registerEmoji(new String(new int[]{0x1F399}, 0, 1), R.drawable.ic_emoticon_1f399);
        registerEmoji(new String(new int[]{0x1F39A}, 0, 1), R.drawable.ic_emoticon_1f39a);
        registerEmoji(new String(new int[]{0x1F39B}, 0, 1), R.drawable.ic_emoticon_1f39b);
        registerEmoji(new String(new int[]{0x1F4FB}, 0, 1), R.drawable.ic_emoticon_1f4fb);
        registerEmoji(new String(new int[]{0x1F4FE}, 0, 1), R.drawable.ic_emoticon_1f4fe);
        registerEmoji(new String(new int[]{0x1F4DF}, 0, 1), R.drawable.ic_emoticon_1f4df);
        registerEmoji(new String(new int[]{0x1F579}, 0, 1), R.drawable.ic_emoticon_1f579);
        registerEmoji(new String(new int[]{0x1F4DE}, 0, 1), R.drawable.ic_emoticon_1f4de);
        registerEmoji(new String(new int[]{0x1F57B}, 0, 1), R.drawable.ic_emoticon_1f57b);
        registerEmoji(new String(new int[]{0x260E}, 0, 1), R.drawable.ic_emoticon_260e);
        registerEmoji(new String(new int[]{0x1F57E}, 0, 1), R.drawable.ic_emoticon_1f57e);
        registerEmoji(new String(new int[]{0x1F57F}, 0, 1), R.drawable.ic_emoticon_1f57f);
        registerEmoji(new String(new int[]{0x1F581}, 0, 1), R.drawable.ic_emoticon_1f581);
        registerEmoji(new String(new int[]{0x1F4E0}, 0, 1), R.drawable.ic_emoticon_1f4e0);
        registerEmoji(new String(new int[]{0x1F4BD}, 0, 1), R.drawable.ic_emoticon_1f4bd);
        registerEmoji(new String(new int[]{0x1F4BE}, 0, 1), R.drawable.ic_emoticon_1f4be);
        registerEmoji(new String(new int[]{0x1F5AA}, 0, 1), R.drawable.ic_emoticon_1f5aa);
        registerEmoji(new String(new int[]{0x1F5AB}, 0, 1), R.drawable.ic_emoticon_1f5ab);
        registerEmoji(new String(new int[]{0x1F5AD}, 0, 1), R.drawable.ic_emoticon_1f5ad);
        registerEmoji(new String(new int[]{0x1F5B4}, 0, 1), R.drawable.ic_emoticon_1f5b4);
        registerEmoji(new String(new int[]{0x1F4BF}, 0, 1), R.drawable.ic_emoticon_1f4bf);
        registerEmoji(new String(new int[]{0x1F4C0}, 0, 1), R.drawable.ic_emoticon_1f4c0);
        registerEmoji(new String(new int[]{0x1F5B8}, 0, 1), R.drawable.ic_emoticon_1f5b8);
        registerEmoji(new String(new int[]{0x1F4FC}, 0, 1), R.drawable.ic_emoticon_1f4fc);
        registerEmoji(new String(new int[]{0x1F50B}, 0, 1), R.drawable.ic_emoticon_1f50b);
        registerEmoji(new String(new int[]{0x1F50C}, 0, 1), R.drawable.ic_emoticon_1f50c);
        registerEmoji(new String(new int[]{0x1F4A1}, 0, 1), R.drawable.ic_emoticon_1f4a1);
        registerEmoji(new String(new int[]{0x1F526}, 0, 1), R.drawable.ic_emoticon_1f526);
        registerEmoji(new String(new int[]{0x1F56F}, 0, 1), R.drawable.ic_emoticon_1f56f);
        registerEmoji(new String(new int[]{0x1F4E1}, 0, 1), R.drawable.ic_emoticon_1f4e1);
        registerEmoji(new String(new int[]{0x1F6F0}, 0, 1), R.drawable.ic_emoticon_1f6f0);
        registerEmoji(new String(new int[]{0x1F4B3}, 0, 1), R.drawable.ic_emoticon_1f4b3);
        registerEmoji(new String(new int[]{0x1F4B8}, 0, 1), R.drawable.ic_emoticon_1f4b8);
        registerEmoji(new String(new int[]{0x1F4B0}, 0, 1), R.drawable.ic_emoticon_1f4b0);
        registerEmoji(new String(new int[]{0x1F48E}, 0, 1), R.drawable.ic_emoticon_1f48e);
        registerEmoji(new String(new int[]{0x1F302}, 0, 1), R.drawable.ic_emoticon_1f302);
        registerEmoji(new String(new int[]{0x1F45D}, 0, 1), R.drawable.ic_emoticon_1f45d);
        registerEmoji(new String(new int[]{0x1F45B}, 0, 1), R.drawable.ic_emoticon_1f45b);
        registerEmoji(new String(new int[]{0x1F45C}, 0, 1), R.drawable.ic_emoticon_1f45c);
        registerEmoji(new String(new int[]{0x1F4BC}, 0, 1), R.drawable.ic_emoticon_1f4bc);
        registerEmoji(new String(new int[]{0x1F392}, 0, 1), R.drawable.ic_emoticon_1f392);
        registerEmoji(new String(new int[]{0x1F484}, 0, 1), R.drawable.ic_emoticon_1f484);
        registerEmoji(new String(new int[]{0x1F453}, 0, 1), R.drawable.ic_emoticon_1f453);
        registerEmoji(new String(new int[]{0x1F576}, 0, 1), R.drawable.ic_emoticon_1f576);
        registerEmoji(new String(new int[]{0x1F452}, 0, 1), R.drawable.ic_emoticon_1f452);
        registerEmoji(new String(new int[]{0x1F461}, 0, 1), R.drawable.ic_emoticon_1f461);
        registerEmoji(new String(new int[]{0x1F460}, 0, 1), R.drawable.ic_emoticon_1f460);
        registerEmoji(new String(new int[]{0x1F462}, 0, 1), R.drawable.ic_emoticon_1f462);
        registerEmoji(new String(new int[]{0x1F45E}, 0, 1), R.drawable.ic_emoticon_1f45e);
        registerEmoji(new String(new int[]{0x1F45F}, 0, 1), R.drawable.ic_emoticon_1f45f);
        registerEmoji(new String(new int[]{0x1F459}, 0, 1), R.drawable.ic_emoticon_1f459);
        registerEmoji(new String(new int[]{0x1F457}, 0, 1), R.drawable.ic_emoticon_1f457);
        registerEmoji(new String(new int[]{0x1F458}, 0, 1), R.drawable.ic_emoticon_1f458);
        registerEmoji(new String(new int[]{0x1F45A}, 0, 1), R.drawable.ic_emoticon_1f45a);
        registerEmoji(new String(new int[]{0x1F455}, 0, 1), R.drawable.ic_emoticon_1f455);
        registerEmoji(new String(new int[]{0x1F454}, 0, 1), R.drawable.ic_emoticon_1f454);
        registerEmoji(new String(new int[]{0x1F456}, 0, 1), R.drawable.ic_emoticon_1f456);
        registerEmoji(new String(new int[]{0x1F6AA}, 0, 1), R.drawable.ic_emoticon_1f6aa);
        registerEmoji(new String(new int[]{0x1F6BF}, 0, 1), R.drawable.ic_emoticon_1f6bf);
        registerEmoji(new String(new int[]{0x1F6C1}, 0, 1), R.drawable.ic_emoticon_1f6c1);
        registerEmoji(new String(new int[]{0x1F6BD}, 0, 1), R.drawable.ic_emoticon_1f6bd);
        registerEmoji(new String(new int[]{0x1F488}, 0, 1), R.drawable.ic_emoticon_1f488);
        registerEmoji(new String(new int[]{0x1F489}, 0, 1), R.drawable.ic_emoticon_1f489);
        registerEmoji(new String(new int[]{0x1F48A}, 0, 1), R.drawable.ic_emoticon_1f48a);
        registerEmoji(new String(new int[]{0x1F52C}, 0, 1), R.drawable.ic_emoticon_1f52c);
        registerEmoji(new String(new int[]{0x1F52D}, 0, 1), R.drawable.ic_emoticon_1f52d);
        registerEmoji(new String(new int[]{0x1F52E}, 0, 1), R.drawable.ic_emoticon_1f52e);
        registerEmoji(new String(new int[]{0x1F527}, 0, 1), R.drawable.ic_emoticon_1f527);
        registerEmoji(new String(new int[]{0x1F52A}, 0, 1), R.drawable.ic_emoticon_1f52a);
        registerEmoji(new String(new int[]{0x1F5E1}, 0, 1), R.drawable.ic_emoticon_1f5e1);
        registerEmoji(new String(new int[]{0x1F529}, 0, 1), R.drawable.ic_emoticon_1f529);
        registerEmoji(new String(new int[]{0x1F528}, 0, 1), R.drawable.ic_emoticon_1f528);
        registerEmoji(new String(new int[]{0x1F6E0}, 0, 1), R.drawable.ic_emoticon_1f6e0);
        registerEmoji(new String(new int[]{0x1F6E2}, 0, 1), R.drawable.ic_emoticon_1f6e2);
        registerEmoji(new String(new int[]{0x1F4A3}, 0, 1), R.drawable.ic_emoticon_1f4a3);
        registerEmoji(new String(new int[]{0x1F6AC}, 0, 1), R.drawable.ic_emoticon_1f6ac);
        registerEmoji(new String(new int[]{0x1F571}, 0, 1), R.drawable.ic_emoticon_1f571);
        registerEmoji(new String(new int[]{0x1F52B}, 0, 1), R.drawable.ic_emoticon_1f52b);
        registerEmoji(new String(new int[]{0x1F516}, 0, 1), R.drawable.ic_emoticon_1f516);
        registerEmoji(new String(new int[]{0x1F4F0}, 0, 1), R.drawable.ic_emoticon_1f4f0);
        registerEmoji(new String(new int[]{0x1F5DE}, 0, 1), R.drawable.ic_emoticon_1f5de);
        registerEmoji(new String(new int[]{0x1F321}, 0, 1), R.drawable.ic_emoticon_1f321);
        registerEmoji(new String(new int[]{0x1F3F7}, 0, 1), R.drawable.ic_emoticon_1f3f7);
        registerEmoji(new String(new int[]{0x1F511}, 0, 1), R.drawable.ic_emoticon_1f511);
        registerEmoji(new String(new int[]{0x1F5DD}, 0, 1), R.drawable.ic_emoticon_1f5dd);
        registerEmoji(new String(new int[]{0x2709}, 0, 1), R.drawable.ic_emoticon_2709);
        registerEmoji(new String(new int[]{0x1F582}, 0, 1), R.drawable.ic_emoticon_1f582);
        registerEmoji(new String(new int[]{0x1F583}, 0, 1), R.drawable.ic_emoticon_1f583);
        registerEmoji(new String(new int[]{0x1F585}, 0, 1), R.drawable.ic_emoticon_1f585);
        registerEmoji(new String(new int[]{0x1F586}, 0, 1), R.drawable.ic_emoticon_1f586);
        registerEmoji(new String(new int[]{0x1F4E9}, 0, 1), R.drawable.ic_emoticon_1f4e9);
        registerEmoji(new String(new int[]{0x1F4E8}, 0, 1), R.drawable.ic_emoticon_1f4e8);
        registerEmoji(new String(new int[]{0x1F4E7}, 0, 1), R.drawable.ic_emoticon_1f4e7);
        registerEmoji(new String(new int[]{0x1F4E5}, 0, 1), R.drawable.ic_emoticon_1f4e5);
        registerEmoji(new String(new int[]{0x1F4E4}, 0, 1), R.drawable.ic_emoticon_1f4e4);
        registerEmoji(new String(new int[]{0x1F4E6}, 0, 1), R.drawable.ic_emoticon_1f4e6);
        registerEmoji(new String(new int[]{0x1F4EF}, 0, 1), R.drawable.ic_emoticon_1f4ef);
        registerEmoji(new String(new int[]{0x1F4EE}, 0, 1), R.drawable.ic_emoticon_1f4ee);
        registerEmoji(new String(new int[]{0x1F4EA}, 0, 1), R.drawable.ic_emoticon_1f4ea);
        registerEmoji(new String(new int[]{0x1F4EB}, 0, 1), R.drawable.ic_emoticon_1f4eb);
        registerEmoji(new String(new int[]{0x1F4ED}, 0, 1), R.drawable.ic_emoticon_1f4ed);
        registerEmoji(new String(new int[]{0x1F4EC}, 0, 1), R.drawable.ic_emoticon_1f4ec);
        registerEmoji(new String(new int[]{0x1F5CE}, 0, 1), R.drawable.ic_emoticon_1f5ce);
        registerEmoji(new String(new int[]{0x1F5B9}, 0, 1), R.drawable.ic_emoticon_1f5b9);
        registerEmoji(new String(new int[]{0x1F5CF}, 0, 1), R.drawable.ic_emoticon_1f5cf);
        registerEmoji(new String(new int[]{0x1F4C4}, 0, 1), R.drawable.ic_emoticon_1f4c4);
        registerEmoji(new String(new int[]{0x1F4C3}, 0, 1), R.drawable.ic_emoticon_1f4c3);
        registerEmoji(new String(new int[]{0x1F5D0}, 0, 1), R.drawable.ic_emoticon_1f5d0);
        registerEmoji(new String(new int[]{0x1F4D1}, 0, 1), R.drawable.ic_emoticon_1f4d1);
        registerEmoji(new String(new int[]{0x1F5D1}, 0, 1), R.drawable.ic_emoticon_1f5d1);
        registerEmoji(new String(new int[]{0x1F5C6}, 0, 1), R.drawable.ic_emoticon_1f5c6);
        registerEmoji(new String(new int[]{0x1F5C7}, 0, 1), R.drawable.ic_emoticon_1f5c7);
        registerEmoji(new String(new int[]{0x1F5C9}, 0, 1), R.drawable.ic_emoticon_1f5c9);
        registerEmoji(new String(new int[]{0x1F5CA}, 0, 1), R.drawable.ic_emoticon_1f5ca);
        registerEmoji(new String(new int[]{0x1F5D2}, 0, 1), R.drawable.ic_emoticon_1f5d2);
        registerEmoji(new String(new int[]{0x1F4C8}, 0, 1), R.drawable.ic_emoticon_1f4c8);
        registerEmoji(new String(new int[]{0x1F4C9}, 0, 1), R.drawable.ic_emoticon_1f4c9);
        registerEmoji(new String(new int[]{0x1F4CA}, 0, 1), R.drawable.ic_emoticon_1f4ca);
        registerEmoji(new String(new int[]{0x1F5E0}, 0, 1), R.drawable.ic_emoticon_1f5e0);
        registerEmoji(new String(new int[]{0x1F4C5}, 0, 1), R.drawable.ic_emoticon_1f4c5);
        registerEmoji(new String(new int[]{0x1F4C6}, 0, 1), R.drawable.ic_emoticon_1f4c6);
        registerEmoji(new String(new int[]{0x1F5D3}, 0, 1), R.drawable.ic_emoticon_1f5d3);
        registerEmoji(new String(new int[]{0x1F5F3}, 0, 1), R.drawable.ic_emoticon_1f5f3);
        registerEmoji(new String(new int[]{0x1F505}, 0, 1), R.drawable.ic_emoticon_1f505);
        registerEmoji(new String(new int[]{0x1F506}, 0, 1), R.drawable.ic_emoticon_1f506);
        registerEmoji(new String(new int[]{0x1F5DC}, 0, 1), R.drawable.ic_emoticon_1f5dc);
        registerEmoji(new String(new int[]{0x1F5BE}, 0, 1), R.drawable.ic_emoticon_1f5be);
        registerEmoji(new String(new int[]{0x1F5BC}, 0, 1), R.drawable.ic_emoticon_1f5bc);
        registerEmoji(new String(new int[]{0x1F5BD}, 0, 1), R.drawable.ic_emoticon_1f5bd);
        registerEmoji(new String(new int[]{0x1F4DC}, 0, 1), R.drawable.ic_emoticon_1f4dc);
        registerEmoji(new String(new int[]{0x1F4CB}, 0, 1), R.drawable.ic_emoticon_1f4cb);
        registerEmoji(new String(new int[]{0x1F56E}, 0, 1), R.drawable.ic_emoticon_1f56e);
        registerEmoji(new String(new int[]{0x1F4D6}, 0, 1), R.drawable.ic_emoticon_1f4d6);
        registerEmoji(new String(new int[]{0x1F4D3}, 0, 1), R.drawable.ic_emoticon_1f4d3);
        registerEmoji(new String(new int[]{0x1F4D4}, 0, 1), R.drawable.ic_emoticon_1f4d4);
        registerEmoji(new String(new int[]{0x1F4D2}, 0, 1), R.drawable.ic_emoticon_1f4d2);
        registerEmoji(new String(new int[]{0x1F4D5}, 0, 1), R.drawable.ic_emoticon_1f4d5);
        registerEmoji(new String(new int[]{0x1F4D7}, 0, 1), R.drawable.ic_emoticon_1f4d7);
        registerEmoji(new String(new int[]{0x1F4D8}, 0, 1), R.drawable.ic_emoticon_1f4d8);
        registerEmoji(new String(new int[]{0x1F4D9}, 0, 1), R.drawable.ic_emoticon_1f4d9);
        registerEmoji(new String(new int[]{0x1F4DA}, 0, 1), R.drawable.ic_emoticon_1f4da);
        registerEmoji(new String(new int[]{0x1F4C7}, 0, 1), R.drawable.ic_emoticon_1f4c7);
        registerEmoji(new String(new int[]{0x1F5C2}, 0, 1), R.drawable.ic_emoticon_1f5c2);
        registerEmoji(new String(new int[]{0x1F5C3}, 0, 1), R.drawable.ic_emoticon_1f5c3);
        registerEmoji(new String(new int[]{0x1F517}, 0, 1), R.drawable.ic_emoticon_1f517);
        registerEmoji(new String(new int[]{0x1F4CE}, 0, 1), R.drawable.ic_emoticon_1f4ce);
        registerEmoji(new String(new int[]{0x1F587}, 0, 1), R.drawable.ic_emoticon_1f587);
        registerEmoji(new String(new int[]{0x1F4CC}, 0, 1), R.drawable.ic_emoticon_1f4cc);
        registerEmoji(new String(new int[]{0x1F588}, 0, 1), R.drawable.ic_emoticon_1f588);
        registerEmoji(new String(new int[]{0x2702}, 0, 1), R.drawable.ic_emoticon_2702);
        registerEmoji(new String(new int[]{0x1F4D0}, 0, 1), R.drawable.ic_emoticon_1f4d0);
        registerEmoji(new String(new int[]{0x1F4CD}, 0, 1), R.drawable.ic_emoticon_1f4cd);
        registerEmoji(new String(new int[]{0x1F4CF}, 0, 1), R.drawable.ic_emoticon_1f4cf);
        registerEmoji(new String(new int[]{0x1F6A9}, 0, 1), R.drawable.ic_emoticon_1f6a9);
        registerEmoji(new String(new int[]{0x1F3F1}, 0, 1), R.drawable.ic_emoticon_1f3f1);
        registerEmoji(new String(new int[]{0x1F3F2}, 0, 1), R.drawable.ic_emoticon_1f3f2);
        registerEmoji(new String(new int[]{0x1F3F3}, 0, 1), R.drawable.ic_emoticon_1f3f3);
        registerEmoji(new String(new int[]{0x1F3F4}, 0, 1), R.drawable.ic_emoticon_1f3f4);
        registerEmoji(new String(new int[]{0x1F573}, 0, 1), R.drawable.ic_emoticon_1f573);
        registerEmoji(new String(new int[]{0x1F5C0}, 0, 1), R.drawable.ic_emoticon_1f5c0);
        registerEmoji(new String(new int[]{0x1F5C1}, 0, 1), R.drawable.ic_emoticon_1f5c1);
        registerEmoji(new String(new int[]{0x1F4C1}, 0, 1), R.drawable.ic_emoticon_1f4c1);
        registerEmoji(new String(new int[]{0x1F4C2}, 0, 1), R.drawable.ic_emoticon_1f4c2);
        registerEmoji(new String(new int[]{0x1F5C4}, 0, 1), R.drawable.ic_emoticon_1f5c4);
        registerEmoji(new String(new int[]{0x2712}, 0, 1), R.drawable.ic_emoticon_2712);
        registerEmoji(new String(new int[]{0x270F}, 0, 1), R.drawable.ic_emoticon_270f);
        registerEmoji(new String(new int[]{0x1F589}, 0, 1), R.drawable.ic_emoticon_1f589);
        registerEmoji(new String(new int[]{0x1F58A}, 0, 1), R.drawable.ic_emoticon_1f58a);
        registerEmoji(new String(new int[]{0x1F58B}, 0, 1), R.drawable.ic_emoticon_1f58b);
        registerEmoji(new String(new int[]{0x1F58C}, 0, 1), R.drawable.ic_emoticon_1f58c);
        registerEmoji(new String(new int[]{0x1F58D}, 0, 1), R.drawable.ic_emoticon_1f58d);
        registerEmoji(new String(new int[]{0x1F4DD}, 0, 1), R.drawable.ic_emoticon_1f4dd);
        registerEmoji(new String(new int[]{0x1F50F}, 0, 1), R.drawable.ic_emoticon_1f50f);
        registerEmoji(new String(new int[]{0x1F510}, 0, 1), R.drawable.ic_emoticon_1f510);
        registerEmoji(new String(new int[]{0x1F512}, 0, 1), R.drawable.ic_emoticon_1f512);
        registerEmoji(new String(new int[]{0x1F513}, 0, 1), R.drawable.ic_emoticon_1f513);
        registerEmoji(new String(new int[]{0x1F4E3}, 0, 1), R.drawable.ic_emoticon_1f4e3);
        registerEmoji(new String(new int[]{0x1F4E2}, 0, 1), R.drawable.ic_emoticon_1f4e2);
        registerEmoji(new String(new int[]{0x1F508}, 0, 1), R.drawable.ic_emoticon_1f508);
        registerEmoji(new String(new int[]{0x1F509}, 0, 1), R.drawable.ic_emoticon_1f509);
        registerEmoji(new String(new int[]{0x1F50A}, 0, 1), R.drawable.ic_emoticon_1f50a);
        registerEmoji(new String(new int[]{0x1F507}, 0, 1), R.drawable.ic_emoticon_1f507);
        registerEmoji(new String(new int[]{0x1F568}, 0, 1), R.drawable.ic_emoticon_1f568);
        registerEmoji(new String(new int[]{0x1F569}, 0, 1), R.drawable.ic_emoticon_1f569);
        registerEmoji(new String(new int[]{0x1F56A}, 0, 1), R.drawable.ic_emoticon_1f56a);
        registerEmoji(new String(new int[]{0x1F56B}, 0, 1), R.drawable.ic_emoticon_1f56b);
        registerEmoji(new String(new int[]{0x1F56C}, 0, 1), R.drawable.ic_emoticon_1f56c);
        registerEmoji(new String(new int[]{0x1F4A4}, 0, 1), R.drawable.ic_emoticon_1f4a4);
        registerEmoji(new String(new int[]{0x1F514}, 0, 1), R.drawable.ic_emoticon_1f514);
        registerEmoji(new String(new int[]{0x1F515}, 0, 1), R.drawable.ic_emoticon_1f515);
        registerEmoji(new String(new int[]{0x1F56D}, 0, 1), R.drawable.ic_emoticon_1f56d);
        registerEmoji(new String(new int[]{0x1F39C}, 0, 1), R.drawable.ic_emoticon_1f39c);
        registerEmoji(new String(new int[]{0x1F39D}, 0, 1), R.drawable.ic_emoticon_1f39d);
        registerEmoji(new String(new int[]{0x1F546}, 0, 1), R.drawable.ic_emoticon_1f546);
        registerEmoji(new String(new int[]{0x1F547}, 0, 1), R.drawable.ic_emoticon_1f547);
        registerEmoji(new String(new int[]{0x1F548}, 0, 1), R.drawable.ic_emoticon_1f548);
        registerEmoji(new String(new int[]{0x1F549}, 0, 1), R.drawable.ic_emoticon_1f549);
        registerEmoji(new String(new int[]{0x1F54A}, 0, 1), R.drawable.ic_emoticon_1f54a);
        registerEmoji(new String(new int[]{0x1F4AD}, 0, 1), R.drawable.ic_emoticon_1f4ad);
        registerEmoji(new String(new int[]{0x1F4AC}, 0, 1), R.drawable.ic_emoticon_1f4ac);
        registerEmoji(new String(new int[]{0x1F5E8}, 0, 1), R.drawable.ic_emoticon_1f5e8);
        registerEmoji(new String(new int[]{0x1F5E9}, 0, 1), R.drawable.ic_emoticon_1f5e9);
        registerEmoji(new String(new int[]{0x1F5EA}, 0, 1), R.drawable.ic_emoticon_1f5ea);
        registerEmoji(new String(new int[]{0x1F5EB}, 0, 1), R.drawable.ic_emoticon_1f5eb);
        registerEmoji(new String(new int[]{0x1F5EC}, 0, 1), R.drawable.ic_emoticon_1f5ec);
        registerEmoji(new String(new int[]{0x1F5ED}, 0, 1), R.drawable.ic_emoticon_1f5ed);
        registerEmoji(new String(new int[]{0x1F5EE}, 0, 1), R.drawable.ic_emoticon_1f5ee);
        registerEmoji(new String(new int[]{0x1F5EF}, 0, 1), R.drawable.ic_emoticon_1f5ef);
        registerEmoji(new String(new int[]{0x1F5F0}, 0, 1), R.drawable.ic_emoticon_1f5f0);
        registerEmoji(new String(new int[]{0x1F5F1}, 0, 1), R.drawable.ic_emoticon_1f5f1);
        registerEmoji(new String(new int[]{0x1F6B8}, 0, 1), R.drawable.ic_emoticon_1f6b8);
        registerEmoji(new String(new int[]{0x1F6E1}, 0, 1), R.drawable.ic_emoticon_1f6e1);
        registerEmoji(new String(new int[]{0x1F50D}, 0, 1), R.drawable.ic_emoticon_1f50d);
        registerEmoji(new String(new int[]{0x1F50E}, 0, 1), R.drawable.ic_emoticon_1f50e);
        registerEmoji(new String(new int[]{0x1F5E3}, 0, 1), R.drawable.ic_emoticon_1f5e3);
        registerEmoji(new String(new int[]{0x1F6CC}, 0, 1), R.drawable.ic_emoticon_1f6cc);
        registerEmoji(new String(new int[]{0x1F6C7}, 0, 1), R.drawable.ic_emoticon_1f6c7);
        registerEmoji(new String(new int[]{0x1F6AB}, 0, 1), R.drawable.ic_emoticon_1f6ab);
        registerEmoji(new String(new int[]{0x26D4}, 0, 1), R.drawable.ic_emoticon_26d4);
        registerEmoji(new String(new int[]{0x1F4DB}, 0, 1), R.drawable.ic_emoticon_1f4db);
        registerEmoji(new String(new int[]{0x1F6B7}, 0, 1), R.drawable.ic_emoticon_1f6b7);
        registerEmoji(new String(new int[]{0x1F6AF}, 0, 1), R.drawable.ic_emoticon_1f6af);
        registerEmoji(new String(new int[]{0x1F6B3}, 0, 1), R.drawable.ic_emoticon_1f6b3);
        registerEmoji(new String(new int[]{0x1F6B1}, 0, 1), R.drawable.ic_emoticon_1f6b1);
        registerEmoji(new String(new int[]{0x1F4F5}, 0, 1), R.drawable.ic_emoticon_1f4f5);
        registerEmoji(new String(new int[]{0x1F51E}, 0, 1), R.drawable.ic_emoticon_1f51e);
        registerEmoji(new String(new int[]{0x1F572}, 0, 1), R.drawable.ic_emoticon_1f572);
        registerEmoji(new String(new int[]{0x1F251}, 0, 1), R.drawable.ic_emoticon_1f251);
        registerEmoji(new String(new int[]{0x1F250}, 0, 1), R.drawable.ic_emoticon_1f250);
        registerEmoji(new String(new int[]{0x1F4AE}, 0, 1), R.drawable.ic_emoticon_1f4ae);
        registerEmoji(new String(new int[]{0x3299}, 0, 1), R.drawable.ic_emoticon_3299);
        registerEmoji(new String(new int[]{0x3297}, 0, 1), R.drawable.ic_emoticon_3297);
        registerEmoji(new String(new int[]{0x1F234}, 0, 1), R.drawable.ic_emoticon_1f234);
        registerEmoji(new String(new int[]{0x1F235}, 0, 1), R.drawable.ic_emoticon_1f235);
        registerEmoji(new String(new int[]{0x1F232}, 0, 1), R.drawable.ic_emoticon_1f232);
        registerEmoji(new String(new int[]{0x1F236}, 0, 1), R.drawable.ic_emoticon_1f236);
        registerEmoji(new String(new int[]{0x1F21A}, 0, 1), R.drawable.ic_emoticon_1f21a);
        registerEmoji(new String(new int[]{0x1F238}, 0, 1), R.drawable.ic_emoticon_1f238);
        registerEmoji(new String(new int[]{0x1F23A}, 0, 1), R.drawable.ic_emoticon_1f23a);
        registerEmoji(new String(new int[]{0x1F237}, 0, 1), R.drawable.ic_emoticon_1f237);
        registerEmoji(new String(new int[]{0x1F239}, 0, 1), R.drawable.ic_emoticon_1f239);
        registerEmoji(new String(new int[]{0x1F233}, 0, 1), R.drawable.ic_emoticon_1f233);
        registerEmoji(new String(new int[]{0x1F202}, 0, 1), R.drawable.ic_emoticon_1f202);
        registerEmoji(new String(new int[]{0x1F201}, 0, 1), R.drawable.ic_emoticon_1f201);
        registerEmoji(new String(new int[]{0x1F22F}, 0, 1), R.drawable.ic_emoticon_1f22f);
        registerEmoji(new String(new int[]{0x1F4B9}, 0, 1), R.drawable.ic_emoticon_1f4b9);
        registerEmoji(new String(new int[]{0x2747}, 0, 1), R.drawable.ic_emoticon_2747);
        registerEmoji(new String(new int[]{0x2733}, 0, 1), R.drawable.ic_emoticon_2733);
        registerEmoji(new String(new int[]{0x274E}, 0, 1), R.drawable.ic_emoticon_274e);
        registerEmoji(new String(new int[]{0x2705}, 0, 1), R.drawable.ic_emoticon_2705);
        registerEmoji(new String(new int[]{0x2734}, 0, 1), R.drawable.ic_emoticon_2734);
        registerEmoji(new String(new int[]{0x1F4F3}, 0, 1), R.drawable.ic_emoticon_1f4f3);
        registerEmoji(new String(new int[]{0x1F4F4}, 0, 1), R.drawable.ic_emoticon_1f4f4);
        registerEmoji(new String(new int[]{0x1F19A}, 0, 1), R.drawable.ic_emoticon_1f19a);
        registerEmoji(new String(new int[]{0x1F170}, 0, 1), R.drawable.ic_emoticon_1f170);
        registerEmoji(new String(new int[]{0x1F171}, 0, 1), R.drawable.ic_emoticon_1f171);
        registerEmoji(new String(new int[]{0x1F18E}, 0, 1), R.drawable.ic_emoticon_1f18e);
        registerEmoji(new String(new int[]{0x1F191}, 0, 1), R.drawable.ic_emoticon_1f191);
        registerEmoji(new String(new int[]{0x1F17E}, 0, 1), R.drawable.ic_emoticon_1f17e);
        registerEmoji(new String(new int[]{0x1F198}, 0, 1), R.drawable.ic_emoticon_1f198);
        registerEmoji(new String(new int[]{0x1F194}, 0, 1), R.drawable.ic_emoticon_1f194);
        registerEmoji(new String(new int[]{0x1F17F}, 0, 1), R.drawable.ic_emoticon_1f17f);
        registerEmoji(new String(new int[]{0x1F6BE}, 0, 1), R.drawable.ic_emoticon_1f6be);
        registerEmoji(new String(new int[]{0x1F192}, 0, 1), R.drawable.ic_emoticon_1f192);
        registerEmoji(new String(new int[]{0x1F193}, 0, 1), R.drawable.ic_emoticon_1f193);
        registerEmoji(new String(new int[]{0x1F195}, 0, 1), R.drawable.ic_emoticon_1f195);
        registerEmoji(new String(new int[]{0x1F196}, 0, 1), R.drawable.ic_emoticon_1f196);
        registerEmoji(new String(new int[]{0x1F197}, 0, 1), R.drawable.ic_emoticon_1f197);
        registerEmoji(new String(new int[]{0x1F199}, 0, 1), R.drawable.ic_emoticon_1f199);
        registerEmoji(new String(new int[]{0x1F3E7}, 0, 1), R.drawable.ic_emoticon_1f3e7);
        registerEmoji(new String(new int[]{0x2648}, 0, 1), R.drawable.ic_emoticon_2648);
        registerEmoji(new String(new int[]{0x2649}, 0, 1), R.drawable.ic_emoticon_2649);
        registerEmoji(new String(new int[]{0x264A}, 0, 1), R.drawable.ic_emoticon_264a);
        registerEmoji(new String(new int[]{0x264B}, 0, 1), R.drawable.ic_emoticon_264b);
        registerEmoji(new String(new int[]{0x264C}, 0, 1), R.drawable.ic_emoticon_264c);
        registerEmoji(new String(new int[]{0x264D}, 0, 1), R.drawable.ic_emoticon_264d);
        registerEmoji(new String(new int[]{0x264E}, 0, 1), R.drawable.ic_emoticon_264e);
        registerEmoji(new String(new int[]{0x264F}, 0, 1), R.drawable.ic_emoticon_264f);
        registerEmoji(new String(new int[]{0x2650}, 0, 1), R.drawable.ic_emoticon_2650);
        registerEmoji(new String(new int[]{0x2651}, 0, 1), R.drawable.ic_emoticon_2651);
        registerEmoji(new String(new int[]{0x2652}, 0, 1), R.drawable.ic_emoticon_2652);
        registerEmoji(new String(new int[]{0x2653}, 0, 1), R.drawable.ic_emoticon_2653);
        registerEmoji(new String(new int[]{0x1F6BB}, 0, 1), R.drawable.ic_emoticon_1f6bb);
        registerEmoji(new String(new int[]{0x1F6B9}, 0, 1), R.drawable.ic_emoticon_1f6b9);
        registerEmoji(new String(new int[]{0x1F6BA}, 0, 1), R.drawable.ic_emoticon_1f6ba);
        registerEmoji(new String(new int[]{0x1F6C9}, 0, 1), R.drawable.ic_emoticon_1f6c9);
        registerEmoji(new String(new int[]{0x1F6CA}, 0, 1), R.drawable.ic_emoticon_1f6ca);
        registerEmoji(new String(new int[]{0x1F6BC}, 0, 1), R.drawable.ic_emoticon_1f6bc);
        registerEmoji(new String(new int[]{0x267F}, 0, 1), R.drawable.ic_emoticon_267f);
        registerEmoji(new String(new int[]{0x1F6B0}, 0, 1), R.drawable.ic_emoticon_1f6b0);
        registerEmoji(new String(new int[]{0x1F6AD}, 0, 1), R.drawable.ic_emoticon_1f6ad);
        registerEmoji(new String(new int[]{0x1F6AE}, 0, 1), R.drawable.ic_emoticon_1f6ae);
        registerEmoji(new String(new int[]{0x25B6}, 0, 1), R.drawable.ic_emoticon_25b6);
        registerEmoji(new String(new int[]{0x25C0}, 0, 1), R.drawable.ic_emoticon_25c0);
        registerEmoji(new String(new int[]{0x1F53C}, 0, 1), R.drawable.ic_emoticon_1f53c);
        registerEmoji(new String(new int[]{0x1F53D}, 0, 1), R.drawable.ic_emoticon_1f53d);
        registerEmoji(new String(new int[]{0x23E9}, 0, 1), R.drawable.ic_emoticon_23e9);
        registerEmoji(new String(new int[]{0x23EA}, 0, 1), R.drawable.ic_emoticon_23ea);
        registerEmoji(new String(new int[]{0x23EB}, 0, 1), R.drawable.ic_emoticon_23eb);
        registerEmoji(new String(new int[]{0x23EC}, 0, 1), R.drawable.ic_emoticon_23ec);
        registerEmoji(new String(new int[]{0x27A1}, 0, 1), R.drawable.ic_emoticon_27a1);
        registerEmoji(new String(new int[]{0x2B05}, 0, 1), R.drawable.ic_emoticon_2b05);
        registerEmoji(new String(new int[]{0x2B06}, 0, 1), R.drawable.ic_emoticon_2b06);
        registerEmoji(new String(new int[]{0x2B07}, 0, 1), R.drawable.ic_emoticon_2b07);
        registerEmoji(new String(new int[]{0x2197}, 0, 1), R.drawable.ic_emoticon_2197);
        registerEmoji(new String(new int[]{0x2198}, 0, 1), R.drawable.ic_emoticon_2198);
        registerEmoji(new String(new int[]{0x2199}, 0, 1), R.drawable.ic_emoticon_2199);
        registerEmoji(new String(new int[]{0x2196}, 0, 1), R.drawable.ic_emoticon_2196);
        registerEmoji(new String(new int[]{0x2195}, 0, 1), R.drawable.ic_emoticon_2195);
        registerEmoji(new String(new int[]{0x2194}, 0, 1), R.drawable.ic_emoticon_2194);
        registerEmoji(new String(new int[]{0x1F504}, 0, 1), R.drawable.ic_emoticon_1f504);
        registerEmoji(new String(new int[]{0x21AA}, 0, 1), R.drawable.ic_emoticon_21aa);
        registerEmoji(new String(new int[]{0x21A9}, 0, 1), R.drawable.ic_emoticon_21a9);
        registerEmoji(new String(new int[]{0x2934}, 0, 1), R.drawable.ic_emoticon_2934);
        registerEmoji(new String(new int[]{0x2935}, 0, 1), R.drawable.ic_emoticon_2935);
        registerEmoji(new String(new int[]{0x1F500}, 0, 1), R.drawable.ic_emoticon_1f500);
        registerEmoji(new String(new int[]{0x1F501}, 0, 1), R.drawable.ic_emoticon_1f501);
        registerEmoji(new String(new int[]{0x1F502}, 0, 1), R.drawable.ic_emoticon_1f502);
        registerEmoji(new String(new int[]{0x1F51F}, 0, 1), R.drawable.ic_emoticon_1f51f);
        registerEmoji(new String(new int[]{0x1F524}, 0, 1), R.drawable.ic_emoticon_1f524);
        registerEmoji(new String(new int[]{0x1F521}, 0, 1), R.drawable.ic_emoticon_1f521);
        registerEmoji(new String(new int[]{0x1F520}, 0, 1), R.drawable.ic_emoticon_1f520);
        registerEmoji(new String(new int[]{0x2139}, 0, 1), R.drawable.ic_emoticon_2139);
        registerEmoji(new String(new int[]{0x1F4F6}, 0, 1), R.drawable.ic_emoticon_1f4f6);
        registerEmoji(new String(new int[]{0x1F3A6}, 0, 1), R.drawable.ic_emoticon_1f3a6);
        registerEmoji(new String(new int[]{0x1F523}, 0, 1), R.drawable.ic_emoticon_1f523);
        registerEmoji(new String(new int[]{0x2795}, 0, 1), R.drawable.ic_emoticon_2795);
        registerEmoji(new String(new int[]{0x2796}, 0, 1), R.drawable.ic_emoticon_2796);
        registerEmoji(new String(new int[]{0x3030}, 0, 1), R.drawable.ic_emoticon_3030);
        registerEmoji(new String(new int[]{0x2797}, 0, 1), R.drawable.ic_emoticon_2797);
        registerEmoji(new String(new int[]{0x2716}, 0, 1), R.drawable.ic_emoticon_2716);
        registerEmoji(new String(new int[]{0x2714}, 0, 1), R.drawable.ic_emoticon_2714);
        registerEmoji(new String(new int[]{0x1F5D9}, 0, 1), R.drawable.ic_emoticon_1f5d9);
        registerEmoji(new String(new int[]{0x1F503}, 0, 1), R.drawable.ic_emoticon_1f503);
        registerEmoji(new String(new int[]{0x1F5D8}, 0, 1), R.drawable.ic_emoticon_1f5d8);
        registerEmoji(new String(new int[]{0x2122}, 0, 1), R.drawable.ic_emoticon_2122);
        // A code point below 0x100, so its key is one char. Occurrences of this character in text
        // passed to addEmojiSpans are drawn as an icon as well. The resource name pads the value
        // to four hex digits; the key does not depend on that name.
        registerEmoji(new String(new int[]{0xa9}, 0, 1), R.drawable.ic_emoticon_00a9);
        // Same one-char case as the entry above; its resource name is padded the same way.
        registerEmoji(new String(new int[]{0xae}, 0, 1), R.drawable.ic_emoticon_00ae);
        registerEmoji(new String(new int[]{0x1F4B1}, 0, 1), R.drawable.ic_emoticon_1f4b1);
        registerEmoji(new String(new int[]{0x1F4B2}, 0, 1), R.drawable.ic_emoticon_1f4b2);
        registerEmoji(new String(new int[]{0x27B0}, 0, 1), R.drawable.ic_emoticon_27b0);
        registerEmoji(new String(new int[]{0x27BF}, 0, 1), R.drawable.ic_emoticon_27bf);
        registerEmoji(new String(new int[]{0x303D}, 0, 1), R.drawable.ic_emoticon_303d);
        registerEmoji(new String(new int[]{0x2757}, 0, 1), R.drawable.ic_emoticon_2757);
        registerEmoji(new String(new int[]{0x2753}, 0, 1), R.drawable.ic_emoticon_2753);
        registerEmoji(new String(new int[]{0x2755}, 0, 1), R.drawable.ic_emoticon_2755);
        registerEmoji(new String(new int[]{0x2754}, 0, 1), R.drawable.ic_emoticon_2754);
        registerEmoji(new String(new int[]{0x203C}, 0, 1), R.drawable.ic_emoticon_203c);
        registerEmoji(new String(new int[]{0x2049}, 0, 1), R.drawable.ic_emoticon_2049);
        registerEmoji(new String(new int[]{0x1F6C6}, 0, 1), R.drawable.ic_emoticon_1f6c6);
        registerEmoji(new String(new int[]{0x274C}, 0, 1), R.drawable.ic_emoticon_274c);
        registerEmoji(new String(new int[]{0x2B55}, 0, 1), R.drawable.ic_emoticon_2b55);
        registerEmoji(new String(new int[]{0x1F51A}, 0, 1), R.drawable.ic_emoticon_1f51a);
        registerEmoji(new String(new int[]{0x1F519}, 0, 1), R.drawable.ic_emoticon_1f519);
        registerEmoji(new String(new int[]{0x1F51B}, 0, 1), R.drawable.ic_emoticon_1f51b);
        registerEmoji(new String(new int[]{0x1F51D}, 0, 1), R.drawable.ic_emoticon_1f51d);
        registerEmoji(new String(new int[]{0x1F51C}, 0, 1), R.drawable.ic_emoticon_1f51c);
        registerEmoji(new String(new int[]{0x1F300}, 0, 1), R.drawable.ic_emoticon_1f300);
        registerEmoji(new String(new int[]{0x24C2}, 0, 1), R.drawable.ic_emoticon_24c2);
        registerEmoji(new String(new int[]{0x1F6C8}, 0, 1), R.drawable.ic_emoticon_1f6c8);
        registerEmoji(new String(new int[]{0x26CE}, 0, 1), R.drawable.ic_emoticon_26ce);
        registerEmoji(new String(new int[]{0x1F52F}, 0, 1), R.drawable.ic_emoticon_1f52f);
        registerEmoji(new String(new int[]{0x1F530}, 0, 1), R.drawable.ic_emoticon_1f530);
        registerEmoji(new String(new int[]{0x1F5F2}, 0, 1), R.drawable.ic_emoticon_1f5f2);
        registerEmoji(new String(new int[]{0x1F531}, 0, 1), R.drawable.ic_emoticon_1f531);
        registerEmoji(new String(new int[]{0x26A0}, 0, 1), R.drawable.ic_emoticon_26a0);
        registerEmoji(new String(new int[]{0x2668}, 0, 1), R.drawable.ic_emoticon_2668);
        registerEmoji(new String(new int[]{0x1F3F5}, 0, 1), R.drawable.ic_emoticon_1f3f5);
        registerEmoji(new String(new int[]{0x1F3F6}, 0, 1), R.drawable.ic_emoticon_1f3f6);
        registerEmoji(new String(new int[]{0x267B}, 0, 1), R.drawable.ic_emoticon_267b);
        registerEmoji(new String(new int[]{0x1F4A2}, 0, 1), R.drawable.ic_emoticon_1f4a2);
        registerEmoji(new String(new int[]{0x1F4A0}, 0, 1), R.drawable.ic_emoticon_1f4a0);
        registerEmoji(new String(new int[]{0x2660}, 0, 1), R.drawable.ic_emoticon_2660);
        registerEmoji(new String(new int[]{0x2663}, 0, 1), R.drawable.ic_emoticon_2663);
        registerEmoji(new String(new int[]{0x2665}, 0, 1), R.drawable.ic_emoticon_2665);
        registerEmoji(new String(new int[]{0x2666}, 0, 1), R.drawable.ic_emoticon_2666);
        registerEmoji(new String(new int[]{0x2611}, 0, 1), R.drawable.ic_emoticon_2611);
        registerEmoji(new String(new int[]{0x1F5F8}, 0, 1), R.drawable.ic_emoticon_1f5f8);
        registerEmoji(new String(new int[]{0x1F5F9}, 0, 1), R.drawable.ic_emoticon_1f5f9);
        registerEmoji(new String(new int[]{0x1F5F4}, 0, 1), R.drawable.ic_emoticon_1f5f4);
        registerEmoji(new String(new int[]{0x1F5F5}, 0, 1), R.drawable.ic_emoticon_1f5f5);
        registerEmoji(new String(new int[]{0x26AA}, 0, 1), R.drawable.ic_emoticon_26aa);
        registerEmoji(new String(new int[]{0x26AB}, 0, 1), R.drawable.ic_emoticon_26ab);
        registerEmoji(new String(new int[]{0x1F518}, 0, 1), R.drawable.ic_emoticon_1f518);
        registerEmoji(new String(new int[]{0x1F534}, 0, 1), R.drawable.ic_emoticon_1f534);
        registerEmoji(new String(new int[]{0x1F535}, 0, 1), R.drawable.ic_emoticon_1f535);
        registerEmoji(new String(new int[]{0x1F53A}, 0, 1), R.drawable.ic_emoticon_1f53a);
        registerEmoji(new String(new int[]{0x1F53B}, 0, 1), R.drawable.ic_emoticon_1f53b);
        registerEmoji(new String(new int[]{0x1F538}, 0, 1), R.drawable.ic_emoticon_1f538);
        registerEmoji(new String(new int[]{0x1F539}, 0, 1), R.drawable.ic_emoticon_1f539);
        registerEmoji(new String(new int[]{0x1F536}, 0, 1), R.drawable.ic_emoticon_1f536);
        registerEmoji(new String(new int[]{0x1F537}, 0, 1), R.drawable.ic_emoticon_1f537);
        registerEmoji(new String(new int[]{0x25AA}, 0, 1), R.drawable.ic_emoticon_25aa);
        registerEmoji(new String(new int[]{0x25AB}, 0, 1), R.drawable.ic_emoticon_25ab);
        registerEmoji(new String(new int[]{0x2B1B}, 0, 1), R.drawable.ic_emoticon_2b1b);
        registerEmoji(new String(new int[]{0x2B1C}, 0, 1), R.drawable.ic_emoticon_2b1c);
        registerEmoji(new String(new int[]{0x25FC}, 0, 1), R.drawable.ic_emoticon_25fc);
        registerEmoji(new String(new int[]{0x25FB}, 0, 1), R.drawable.ic_emoticon_25fb);
        registerEmoji(new String(new int[]{0x25FE}, 0, 1), R.drawable.ic_emoticon_25fe);
        registerEmoji(new String(new int[]{0x25FD}, 0, 1), R.drawable.ic_emoticon_25fd);
        registerEmoji(new String(new int[]{0x1F532}, 0, 1), R.drawable.ic_emoticon_1f532);
        registerEmoji(new String(new int[]{0x1F533}, 0, 1), R.drawable.ic_emoticon_1f533);
        registerEmoji(new String(new int[]{0x1F550}, 0, 1), R.drawable.ic_emoticon_1f550);
        registerEmoji(new String(new int[]{0x1F551}, 0, 1), R.drawable.ic_emoticon_1f551);
        registerEmoji(new String(new int[]{0x1F552}, 0, 1), R.drawable.ic_emoticon_1f552);
        registerEmoji(new String(new int[]{0x1F553}, 0, 1), R.drawable.ic_emoticon_1f553);
        registerEmoji(new String(new int[]{0x1F554}, 0, 1), R.drawable.ic_emoticon_1f554);
        registerEmoji(new String(new int[]{0x1F555}, 0, 1), R.drawable.ic_emoticon_1f555);
        registerEmoji(new String(new int[]{0x1F556}, 0, 1), R.drawable.ic_emoticon_1f556);
        registerEmoji(new String(new int[]{0x1F557}, 0, 1), R.drawable.ic_emoticon_1f557);
        registerEmoji(new String(new int[]{0x1F558}, 0, 1), R.drawable.ic_emoticon_1f558);
        registerEmoji(new String(new int[]{0x1F559}, 0, 1), R.drawable.ic_emoticon_1f559);
        registerEmoji(new String(new int[]{0x1F55A}, 0, 1), R.drawable.ic_emoticon_1f55a);
        registerEmoji(new String(new int[]{0x1F55B}, 0, 1), R.drawable.ic_emoticon_1f55b);
        registerEmoji(new String(new int[]{0x1F55C}, 0, 1), R.drawable.ic_emoticon_1f55c);
        registerEmoji(new String(new int[]{0x1F55D}, 0, 1), R.drawable.ic_emoticon_1f55d);
        registerEmoji(new String(new int[]{0x1F55E}, 0, 1), R.drawable.ic_emoticon_1f55e);
        registerEmoji(new String(new int[]{0x1F55F}, 0, 1), R.drawable.ic_emoticon_1f55f);
        registerEmoji(new String(new int[]{0x1F560}, 0, 1), R.drawable.ic_emoticon_1f560);
        registerEmoji(new String(new int[]{0x1F561}, 0, 1), R.drawable.ic_emoticon_1f561);
        registerEmoji(new String(new int[]{0x1F562}, 0, 1), R.drawable.ic_emoticon_1f562);
        registerEmoji(new String(new int[]{0x1F563}, 0, 1), R.drawable.ic_emoticon_1f563);
        registerEmoji(new String(new int[]{0x1F564}, 0, 1), R.drawable.ic_emoticon_1f564);
        registerEmoji(new String(new int[]{0x1F565}, 0, 1), R.drawable.ic_emoticon_1f565);
        registerEmoji(new String(new int[]{0x1F566}, 0, 1), R.drawable.ic_emoticon_1f566);
        // Index 1012, the last registration. getFifthEmojiGroup ends at 1013, so a registration
        // added after this line falls outside every group unless that bound changes.
        registerEmoji(new String(new int[]{0x1F567}, 0, 1), R.drawable.ic_emoticon_1f567);
    }

    /**
     * Wraps the pair in an EmojiEntry and stores it under the same string, so an entry's text
     * always equals its key. A key already present gets the new entry but keeps its original
     * position in the LinkedHashMap, and the map does not grow.
     */
    private void registerEmoji(String emoji, int resource) {
        EmojiEntry entry = new EmojiEntry(emoji, resource);
        emojiMap.put(emoji, entry);
    }

    /**
     * Copies content into a SpannableStringBuilder, adds icon spans at alignment 0 sized size by
     * size pixels, then sets the result on the view. Because a builder is passed, the
     * variation-selector replacement in addEmojiSpans can apply on API levels below 18. Any spans
     * the view's previous text carried are dropped, since the builder starts from the plain string
     * content.
     */
    private void setEmojiTextSized(TextView textView, String content,
                                   int size) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        // Java picks the SpannableStringBuilder overload here as the more specific match. Both
        // three-argument overloads end in the same four-argument call with alignment 0.
        addEmojiSpans(textView.getContext(), ssb, size);
        // Sets the spanned builder directly, so the icons replace the emoji glyphs when the view
        // draws the text.
        textView.setText(ssb);
    }

    public void setEmojiText(TextView textView, String content) {
        // Icons are 1.2 times the view's text size in pixels, truncated by the int cast: a 40 px
        // text size gives 48 px, and a 14 px text size gives 16.8, cut to 16.
        setEmojiTextSized(textView, content, (int) (textView.getTextSize() * 1.2f));
    }

    /**
     * Overload for builders, using alignment 0. The call it makes resolves to the Spannable
     * version, which can only swap the variation selector when the runtime object is a
     * SpannableStringBuilder, as it is here.
     */
    public void addEmojiSpans(Context context, SpannableStringBuilder text,
                              int size) {
        addEmojiSpans(context, text, size, 0);
    }

    /**
     * Same as above for any Spannable. When the object is not a SpannableStringBuilder, the
     * variation selector is left in place on every API level, and only spans are added.
     */
    public void addEmojiSpans(Context context, Spannable text, int size) {
        addEmojiSpans(context, text, size, 0);
    }

    /**
     * Scans the text by UTF-16 index, looks each code point up in the table, and covers each match
     * with an ImageSpan of a size by size drawable. verticalAlignment goes straight to ImageSpan,
     * where 0 is ALIGN_BOTTOM and 1 is ALIGN_BASELINE. Characters with no entry stay as text, and
     * no character is changed apart from the variation-selector case. Example: for 'a', then
     * 0x1F60A, then 'b', the loop visits index 0 (one char, no entry), index 1 (two chars, entry
     * found, span over 1 to 3) and index 3.
     */
    public void addEmojiSpans(Context context, Spannable text, int size, int verticalAlignment) {
        // below API 18 the variation selector U+FE0F is replaced with a space
        boolean replaceVariationSelector = Build.VERSION.SDK_INT < 18;
        // A snapshot taken once: code points are read from it while spans are set on text. The two
        // stay aligned because the only edit replaces one char with one char, which keeps every
        // index the same, even though the snapshot still holds U+FE0F where text now has a space.
        String content = text.toString();
        // The bound is re-read from text on each pass and equals the snapshot length, since the
        // edit never changes the length. i lands on the first char of each code point because
        // charCount follows the code point just read.
        for (int codePoint, i = 0, charCount; i < text.length(); i += charCount) {

            // A lone surrogate comes back as its own char value, which is at most 0xFFFF, so the
            // loop advances by one char and the lookup finds no entry.
            codePoint = content.codePointAt(i);
            // U+FE0F is one char, so replacing it with one space keeps indexes and length intact.
            // codePoint becomes a space so the lookup below searches for a space instead of the
            // selector, and finds no entry. On API 18 and up, or for other Spannable types, the
            // selector stays and is simply not in the table.
            if (codePoint == 0xFE0F && replaceVariationSelector && text instanceof SpannableStringBuilder) {
                codePoint = ' ';
                ((SpannableStringBuilder) text).replace(i, i + 1, " ");
            }
            // Code points above 0xFFFF take a surrogate pair, e.g. 0x1F600 spans two chars. The
            // same count sets the span's range and the step to the next index.
            charCount = codePoint > 0xFFFF ? 2 : 1;
            // Builds the same one-code-point string the table uses as its key, so a hit means this
            // exact code point was registered. Sequences of several code points are looked up one
            // code point at a time, so each registered part gets its own icon.
            EmojiEntry entry = emojiMap.get(codePointToString(codePoint));
            if (entry != null) {
                // Stays true unless an existing ImageSpan over this character reaches outside its
                // range.
                boolean canAdd = true;
                // Existing ImageSpans found over this character, such as those set by an earlier
                // call on the same text. A span lying wholly inside the character's range is
                // removed, so the new span replaces it instead of stacking. A span reaching
                // outside the range leaves the character without a new span; the loop stops at the
                // first such span and keeps any removals already made.
                ImageSpan[] toRemoveSpans = text.getSpans(i, i + charCount, ImageSpan.class);
                for (ImageSpan imageSpan : toRemoveSpans) {
                    if (text.getSpanStart(imageSpan) >= i && text.getSpanEnd(imageSpan) <= i + charCount) {
                        text.removeSpan(imageSpan);
                    } else {
                        canAdd = false;
                        break;
                    }
                }

                if (canAdd) {
                    // Resolved on every match and not cached. A null result skips the span and
                    // leaves the character as plain text.
                    Drawable rdb = ContextCompat.getDrawable(context, entry.getResId());

                    if (rdb != null) {
                        // Square bounds of size pixels from the origin. ImageSpan sizes and draws
                        // the drawable by its bounds, and a drawable's default bounds are empty,
                        // so this call is what gives the icon its size.
                        rdb.setBounds(0, 0, size, size);
                        // Replace the text with a drawable.
                        ImageSpan span = new ImageSpan(rdb, verticalAlignment);
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the emoji
                        // outside the span. The span covers exactly the one or two chars of this
                        // code point, which later passes rely on when they remove and replace it.
                        text.setSpan(span, i, i + charCount,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
    }

    /**
     * Immutable pair of an emoji string and its drawable resource id. The group getters hand these
     * out, and addEmojiSpans reads resId from the entry it finds.
     */
    public static final class EmojiEntry {

        /**
         * The same string as the map key this entry is stored under: one code point, one or two
         * chars long.
         */
        private final String text;
        /**
         * Drawable resource id, passed to ContextCompat.getDrawable when the emoji is drawn.
         */
        private final int resId;

        public EmojiEntry(String text, int resId) {
            this.text = text;
            this.resId = resId;
        }

        public String getText() {
            return text;
        }

        public int getResId() {
            return resId;
        }
    }
}
