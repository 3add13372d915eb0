/*
 * Holds one theme's display data and state as public mutable fields. It is Serializable and marked
 * @Keep so that code shrinking leaves it alone. The constructor sets the defaults, and recycle()
 * clears part of the state so the instance can be reused.
 */
package com.welrovan.lib.theme.beans;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class ThemeDataBeans implements Serializable {
	public String launcherTag;
	public String mImgFilePath;
	public String mImgUrl;
	public String mImgZipUrl;
	public String mThemeName;
	public String mThemePackageName;
	public boolean internalTheme9_19;
	public boolean mIsApply;
	public int mNewHotType;
	public boolean mIsZipTheme;
	public boolean primeFlag;
	public boolean mIsIconPack;
	public boolean mIsSearchMore;
	public int mPosition;
	public int mThemeId;
	public int version;
	public long mThemeFileLastModified;
	public String mPreviewDrawableName;
	public final List<String> mThemePreview;
	public final List<String> mThemePreview9_19;

	/**
	 * version starts at 1 and the preview name starts empty. Both preview lists are final, so
	 * callers fill them rather than replace them.
	 */
	public ThemeDataBeans() {
		this.mIsApply = false;
		this.mNewHotType = 0;
		this.mIsZipTheme = false;
		this.mIsIconPack = false;
		this.mIsSearchMore = false;
		this.version = 1;
		this.mPreviewDrawableName = "";
		this.mThemePreview = new ArrayList<>();
		this.mThemePreview9_19 = new ArrayList<>();
		this.internalTheme9_19 = false;
	}

	/**
	 * Resets the names, the image path and four flags. URLs, ids, version, position, mIsZipTheme,
	 * primeFlag and both preview lists keep their values until reassigned.
	 */
	public void recycle() {
		this.mThemeName = null;
		this.mThemePackageName = null;
		this.mImgFilePath = null;
		this.mIsApply = false;
		this.mNewHotType = 0;
		this.mIsIconPack = false;
		this.mIsSearchMore = false;
	}
}
