package com.qualanor.fragments.validator;

import android.text.TextUtils;

import java.util.regex.Pattern;

// Each check returns true when the value fails the rule.
public class ValidationClass {

    public static boolean checkMinLength(String value, int minLen){

        if(TextUtils.isEmpty(value) && minLen <= 0){
            return false;
        }
        // Length is counted after trimming, so "  ab " fails minLen 3; a null value fails any
        // minLen above 0.
        return value == null || value.trim().length() < minLen;

    }

    public static boolean checkMaxLength(String value, int maxLen){

        if(TextUtils.isEmpty(value)){
            return false;
        }

        return value.trim().length() > maxLen;

    }

    public static boolean matchPattern(String value, String pattern){

        if(TextUtils.isEmpty(value) && pattern.isEmpty()){
            return false;
        }

        // Pattern.matches needs the whole value to match, not a substring.
        return value == null || !Pattern.matches(pattern,value);

    }

    public static boolean isEmpty(String value) {
        return value == null || TextUtils.isEmpty(value.trim());
    }

}
