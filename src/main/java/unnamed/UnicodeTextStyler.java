/*
 * Restyles plain text by mapping each character to another Unicode code point chosen by a
 * FontStyle. styleText branches on the style's ordinal: some ordinals go to toCircledLetters or
 * toNegativeCircled, some interleave a fixed extra character, one uses the CHAR_MAP table, and
 * every other style computes a code point from per-style bases. In that last path, scriptCodePoint
 * replaces letters that have their own override. Characters a style has no mapping for are copied
 * unchanged.
 */
package unnamed;


import java.util.HashMap;

public abstract class UnicodeTextStyler {
    /**
     * Keyed by lowercase Character and valued by a one-character String; it is filled once at
     * class load, and only case 17 of styleText reads it.
     */
    public static final HashMap CHAR_MAP;

    static {
        new HashMap();
        HashMap hashMap = new HashMap();
        CHAR_MAP = hashMap;
        // Letters map to their small capitals (Unicode has none for x, which keeps its own small form).
        for (int i = 0; i < 26; i++) {
            hashMap.put(Character.valueOf("abcdefghijklmnopqrstuvwxyz".charAt(i)), String.valueOf("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘꞯʀꜱᴛᴜᴠᴡxʏᴢ".charAt(i)));
        }
        // Digits map to their subscript forms.
        for (int j = 0; j < 10; j++) {
            CHAR_MAP.put(Character.valueOf("0123456789".charAt(j)), "₀₁₂₃₄₅₆₇₈₉".substring(j, j + 1));
        }
    }

    /**
     * Appends c after every char of str, so "ab" becomes a, c, b, c; a surrogate pair is split by
     * the inserted char as well.
     */
    public static String interleave(String str, char c) {
        StringBuilder sb = new StringBuilder();
        for (char c2 : str.toCharArray()) {
            sb.append(c2);
            sb.append(c);
        }
        return sb.toString();
    }

    public static String styleText(String str, FontStyle fontStyle) {
        String styled;
        // Returns before fontStyle is read, so an empty string never touches the style, even when
        // the style is null.
        if (str.isEmpty()) {
            return "";
        }
        // Branches on ordinal, so the case numbers depend on FontStyle's declaration order; adding
        // or moving a constant ahead of ordinal 17 changes which style gets which branch.
        switch (fontStyle.ordinal()) {
            case 9:
                return toCircledLetters(str, false);
            case 10:
                return toCircledLetters(str, true);
            case 11:
                return toNegativeCircled(str, false);
            case 12:
                return toNegativeCircled(str, true);
            case 13:
                return interleave(str, (char) 818);
            case 14:
                return interleave(str, (char) 819);
            case 15:
                return interleave(str, (char) 803);
            case 16:
                return interleave(str, (char) 816);
            case 17:
                StringBuilder sb = new StringBuilder();
                for (char charValue : str.toCharArray()) {
                    Character character = Character.valueOf(charValue);
                    // The lookup lowercases first, so 'A' and 'a' give the same result, and a char
                    // with no entry is kept as it was.
                    sb.append((String) CHAR_MAP.getOrDefault(Character.valueOf(Character.toLowerCase(character.charValue())), String.valueOf(character)));
                }
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder();
                for (char c : str.toCharArray()) {
                    // i acts as a flag: it drops to 0 for characters that get no mapping, and
                    // those are then copied as they are.
                    int i = 1;
                    int codePoint = c;
                    if (c >= 'A' && c <= 'Z') {
                        // Uppercase letters take upperCaseBase plus their offset from 'A', so 'C'
                        // gives upperCaseBase + 2, unless scriptCodePoint returns an override.
                        codePoint = scriptCodePoint(fontStyle, c, (c - 'A') + fontStyle.upperCaseBase);
                    } else if (c < 'a' || c > 'z') {
                        // Digits map only when the style has a digitBase; with one, '7' gives
                        // digitBase + 7.
                        if (c < '0' || c > '9' || fontStyle.digitBase == null) {
                            i = 0;
                        } else {
                            codePoint = ((c - '0') + fontStyle.digitBase.intValue());
                        }
                    } else {
                        codePoint = scriptCodePoint(fontStyle, c, (c - 'a') + fontStyle.lowerCaseBase);
                    }
                    if (i != 0) {
                        // toChars turns a code point above 0xFFFF into a surrogate pair, so one
                        // input char can become two output chars.
                        styled = new String(Character.toChars(codePoint));
                    } else {
                        styled = String.valueOf(c);
                    }
                    sb2.append(styled);
                }
                return sb2.toString();
        }
    }

    public static String toCircledLetters(String str, boolean z) {
        StringBuilder sb = new StringBuilder();
        for (char c : str.toCharArray()) {
            // When z is true, both cases share base 127312, so 'a' and 'A' give the same code
            // point. When z is false, uppercase uses 9398 and lowercase 9424, so 'C' gives 9400.
            int base = 127312;
            if (c >= 'A' && c <= 'Z') {
                if (true != z) {
                    base = 9398;
                }
                sb.append(new String(Character.toChars(base + (c - 'A'))));
            } else if (c < 'a' || c > 'z') {
                if (c < '0' || c > '9') {
                    sb.append(c);
                } else if (true != z) {
                    // '0' is handled on its own; other digits add a fixed offset, so '5' (53)
                    // gives 9316 when z is false and 10106 when z is true.
                    int digitCodePoint = c == '0' ? 9450 : c + 9263;
                    sb.append(new String(Character.toChars(digitCodePoint)));
                } else {
                    int digitCodePoint = c == '0' ? 9471 : c + 10053;
                    sb.append(new String(Character.toChars(digitCodePoint)));
                }
            } else {
                if (true != z) {
                    base = 9424;
                }
                sb.append(new String(Character.toChars(base + (c - 'a'))));
            }
        }
        return sb.toString();
    }

    public static String toNegativeCircled(String str, boolean z) {
        StringBuilder sb = new StringBuilder();
        for (int i : str.toCharArray()) {
            // Upper and lower case share one base, so 'b' (98) and 'B' (66) both give 127281 when
            // z is false, and 127345 when z is true.
            int i2 = 127280;
            if (true == z) {
                i2 = 127344;
            }
            if (i < 65 || i > 90) {
                if (i < 97 || i > 122) {
                    // Unicode has no squared digits, so digits stay as they are, as other
                    // characters do.
                    sb.append((char) i);
                } else {
                    sb.append(new String(Character.toChars((i + i2) - 97)));
                }
            } else {
                sb.append(new String(Character.toChars((i + i2) - 65)));
            }
        }
        return sb.toString();
    }

    // Returns the special code point for letters that sit outside the contiguous block, else the given default.
    public static int scriptCodePoint(FontStyle fontStyle, char c, int i) {
        // Each style overrides only the letters listed; every other letter, and every style not
        // named here, gets i back.
        if (fontStyle == FontStyle.ITALIC) {
            if (c == 'h') {
                return 8462;
            }
        } else if (fontStyle == FontStyle.SCRIPT) {
            if (c == 'B') {
                return 8492;
            }
            if (c == 'R') {
                return 8475;
            }
            if (c == 'e') {
                return 8495;
            }
            if (c == 'g') {
                return 8458;
            }
            if (c == 'o') {
                return 8500;
            }
            if (c == 'E') {
                return 8496;
            }
            if (c == 'F') {
                return 8497;
            }
            if (c == 'H') {
                return 8459;
            }
            if (c == 'I') {
                return 8464;
            }
            if (c == 'L') {
                return 8466;
            }
            if (c == 'M') {
                return 8499;
            }
        } else if (fontStyle == FontStyle.DOUBLE_STRUCK) {
            if (c == 'C') {
                return 8450;
            }
            if (c == 'H') {
                return 8461;
            }
            if (c == 'N') {
                return 8469;
            }
            if (c == 'Z') {
                return 8484;
            }
            switch (c) {
                case 'P':
                    return 8473;
                case 'Q':
                    return 8474;
                case 'R':
                    return 8477;
            }
        } else if (fontStyle == FontStyle.FRAKTUR) {
            if (c == 'C') {
                return 8493;
            }
            if (c == 'R') {
                return 8476;
            }
            if (c == 'Z') {
                return 8488;
            }
            if (c == 'H') {
                return 8460;
            }
            if (c == 'I') {
                return 8465;
            }
        }
        return i;
    }
}
