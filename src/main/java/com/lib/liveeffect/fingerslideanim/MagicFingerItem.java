/*
 * Describes one finger effect: a preview image ID, animation frames given either as drawable
 * resource IDs or as data entries loaded by Request, an animation type and a name.
 * FingerSlideAnimView.loadItem reads the type as its style, loads resource frames first and
 * replaces them with data frames when the first data entry loads. Only imageID, resourcesIDs,
 * type, name and data go through a Parcel, in that order, so previewUrl is lost after parceling.
 */
package com.lib.liveeffect.fingerslideanim;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Arrays;

import unnamed.ItemCreator;

@Keep
public class MagicFingerItem implements Parcelable {
    /**
     * Android looks up this public static field to rebuild items from a Parcel.
     */
    @Keep
	public static final Parcelable.Creator<MagicFingerItem> CREATOR =
            new ItemCreator(25);
    private int imageID;
    private int[] resourcesIDs;
    private String[] data;
    private String previewUrl;
    private String name = "";
    private int type;

    public MagicFingerItem() {
    }

    /**
     * Defaults to type 1, which moves particles up and fades them.
     */
    public MagicFingerItem(int imageID, int[] resourcesIDs) {
        this(imageID, resourcesIDs, 1);
    }

    public MagicFingerItem(int imageID, int[] resourcesIDs, int type) {
        this.imageID = imageID;
        this.resourcesIDs = resourcesIDs;
        this.type = type;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the two methods must change
     * together.
     */
    public MagicFingerItem(Parcel in) {
        this.imageID = in.readInt();
        this.resourcesIDs = in.createIntArray();
        this.type = in.readInt();
        this.name = in.readString();
        this.data = in.createStringArray();
    }

    public int getImageID() {
        return this.imageID;
    }

    public int[] getResourcesIDs() {
        return this.resourcesIDs;
    }

    public int getType() {
        return this.type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(imageID);
        dest.writeIntArray(resourcesIDs);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeStringArray(data);
    }

    public String[] getData() {
        return data;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setData(String[] data) {
        this.data = data;
    }

    /**
     * Prints type under the label "style", matching its use in FingerSlideAnimView.
     */
    @Override
    public String toString() {
        return "MagicFingerItem{" +
                "imageID=" + this.imageID +
                ", resourcesIDs=" + Arrays.toString(this.resourcesIDs) +
                ", style=" + this.type +
                ", name='" + this.name + '\'' +
                ", data=" + Arrays.toString(this.data) +
                '}';
    }

	/**
	 * Values outside 1–8 keep FingerSlideAnimView's previous motion settings and give particles no
	 * vertical motion.
	 */
	public void setType(int type)
	{
		this.type = type;
	}

	public void setResourcesIDs(int[] resourcesIDs)
	{
		this.resourcesIDs = resourcesIDs;
	}

	public void setImageID(int imageID)
	{
		this.imageID = imageID;
	}
}
