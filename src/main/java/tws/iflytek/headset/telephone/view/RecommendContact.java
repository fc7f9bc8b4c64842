/*
 * Holds a contact offered as a recommendation: its name and name spelling, a list of NumInfo
 * numbers, a single number, an id, a company, a fuzzy match score, a contact count and a position.
 * Instances travel through a Parcel, where writeToParcel and the Parcel constructor must handle
 * the fields in the same order.
 */
package tws.iflytek.headset.telephone.view;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import common.base.core.model.PhoneItem;

/**
 * 推荐联系人实体类
 */
public class RecommendContact implements PhoneItem, Serializable, Parcelable {


    /**
     * Builds instances through the Parcel constructor when a Parcel is read.
     */
    public static final Creator<RecommendContact> CREATOR = new Creator<RecommendContact>() {
        @Override
        public RecommendContact createFromParcel(Parcel source) {
            return new RecommendContact(source);
        }

        @Override
        public RecommendContact[] newArray(int size) {
            return new RecommendContact[size];
        }
    };
    public String mName;
    public String mNameSpell;
    public List<NumInfo> mNumList;
    public String number;
    public String id;
    public String company;
    public double fuzzy_score;
    public int count; //总共的联系次数
    public int position;


    public RecommendContact() {
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up here.
     */
    public RecommendContact(String name, List<NumInfo> numList) {
        this.mName = name;
        this.mNumList = numList;
    }

    /**
     * Starts the number list with one NumInfo carrying the same name and number, so the list is
     * non-empty right after construction.
     */
    public RecommendContact(String name, String number) {
        this.mName = name;
        this.mNumList = new ArrayList<>();
        this.number = number;
        this.mNumList.add(new NumInfo(name, number));

    }

    public RecommendContact(Parcel in) {
        // mNumList has no initializer, so it is always null at this point and gets a new list.
        // readTypedList then fills it through NumInfo.CREATOR, so a read-back object always has a
        // non-null list.
        if (mNumList == null) {
            mNumList = new ArrayList<>();
        }
        in.readTypedList(mNumList, NumInfo.CREATOR);
        mName = in.readString();
        number = in.readString();
        fuzzy_score = in.readDouble();
        id = in.readString();
        company = in.readString();
        mNameSpell = in.readString();
    }

    public String getCompany() {
        return company;
    }

    public int getCount() {
        return count;
    }

    public double getFuzzy_score() {
        return fuzzy_score;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return mName;
    }

    public String getNameSpell() {
        return mNameSpell;
    }

    public List<NumInfo> getNumList() {
        return mNumList;
    }

    public String getNumber() {
        return number;
    }

    public int getPosition() {
        return position;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFuzzy_score(double fuzzy_score) {
        this.fuzzy_score = fuzzy_score;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNameSpell(String nameSpell) {
        this.mNameSpell = nameSpell;
    }

    public void setNumList(List<NumInfo> numList) {
        this.mNumList = numList;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "RecommendContact{" +
                "mName='" + mName + '\'' +
                ", mNameSpell='" + mNameSpell + '\'' +
                ", mNumList=" + mNumList +
                ", number='" + number + '\'' +
                ", id='" + id + '\'' +
                ", company='" + company + '\'' +
                ", fuzzy_score=" + fuzzy_score +
                ", count=" + count +
                ", position=" + position +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes first, then six fields in the order the Parcel constructor reads them.
        // count and position are not written, so a read-back copy holds 0 for both.
        dest.writeTypedList(mNumList);
        dest.writeString(mName);
        dest.writeString(number);
        dest.writeDouble(fuzzy_score);
        dest.writeString(id);
        dest.writeString(company);
        dest.writeString(mNameSpell);
    }
}
