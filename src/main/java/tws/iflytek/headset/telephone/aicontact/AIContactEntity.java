/*
 * Holds one contact record for contact search: id, name and its spelling, company, the name and
 * company pieces extracted from them, and two nested lists. The nested contact details and
 * per-letter name info can arrive either as ready lists or as JSON text in contact_info_str and
 * letter_info_str. The two list getters parse that text with Gson on first call and cache the
 * result in the list field. Setters store values as given, without parsing or validation.
 */
package tws.iflytek.headset.telephone.aicontact;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AIContactEntity {

    public int id;
    public String contact_id;
    public String name;
    public String name_spell;
    public String company;

    public String extract_name;
    public List<String> extract_name_spell;
    public String extract_name_spell_str;
    public boolean chengwei_flag;
    public String extract_xing;
    public String extract_namenoxing;
    public List<String> extract_xing_spell;
    public String extract_xing_spell_str;
    public String extract_company;

    /**
     * JSON sources for the two lists below; each is parsed only while the matching list field is
     * still null.
     */
    public String contact_info_str;
    public String letter_info_str;
    public List<AIContactInfo> contact_info;
    public List<AINameLetterInfo> letter_info;

    public String getCompany() {
        return company;
    }

    public String getContact_id() {
        return contact_id;
    }

    /**
     * Parses contact_info_str once and keeps the result, so later calls return the cached list
     * even if contact_info_str has changed since. A null or empty string leaves the field null,
     * and text that is not valid JSON makes Gson throw JsonSyntaxException.
     */
    public List<AIContactInfo> getContact_info() {
        if (contact_info == null && !TextUtils.isEmpty(contact_info_str)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the element type AIContactInfo at runtime,
            // which List.class alone would lose to erasure.
            contact_info = gson.fromJson(contact_info_str, new TypeToken<List<AIContactInfo>>() {
            }.getType());
        }
        return contact_info;
    }

    public String getContact_info_str() {
        return contact_info_str;
    }

    public String getExtract_company() {
        return extract_company;
    }

    public String getExtract_name() {
        return extract_name;
    }

    public List<String> getExtract_name_spell() {
        return extract_name_spell;
    }

    public String getExtract_name_spell_str() {
        return extract_name_spell_str;
    }

    public String getExtract_namenoxing() {
        return extract_namenoxing;
    }

    public String getExtract_xing() {
        return extract_xing;
    }

    public List<String> getExtract_xing_spell() {
        return extract_xing_spell;
    }

    public String getExtract_xing_spell_str() {
        return extract_xing_spell_str;
    }

    public int getId() {
        return id;
    }

    public List<AINameLetterInfo> getLetter_info() {
        // Same lazy parse-and-cache as getContact_info, here for the per-letter name info.
        if (letter_info == null && !TextUtils.isEmpty(letter_info_str)) {
            Gson gson = new Gson();
            letter_info = gson.fromJson(letter_info_str, new TypeToken<List<AINameLetterInfo>>() {
            }.getType());
        }
        return letter_info;
    }

    public String getLetter_info_str() {
        return letter_info_str;
    }

    public String getName() {
        return name;
    }

    public String getName_spell() {
        return name_spell;
    }

    public boolean isChengwei_flag() {
        return chengwei_flag;
    }

    public void setChengwei_flag(boolean chengwei_flag) {
        this.chengwei_flag = chengwei_flag;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    /**
     * Overwrites the cached list; passing null makes the next getContact_info call parse
     * contact_info_str again.
     */
    public void setContact_info(List<AIContactInfo> contact_info) {
        this.contact_info = contact_info;
    }

    public void setContact_info_str(String contact_info_str) {
        this.contact_info_str = contact_info_str;
    }

    public void setExtract_company(String extract_company) {
        this.extract_company = extract_company;
    }

    public void setExtract_name(String extract_name) {
        this.extract_name = extract_name;
    }

    public void setExtract_name_spell(List<String> extract_name_spell) {
        this.extract_name_spell = extract_name_spell;
    }

    public void setExtract_name_spell_str(String extract_name_spell_str) {
        this.extract_name_spell_str = extract_name_spell_str;
    }

    public void setExtract_namenoxing(String extract_namenoxing) {
        this.extract_namenoxing = extract_namenoxing;
    }

    public void setExtract_xing(String extract_xing) {
        this.extract_xing = extract_xing;
    }

    public void setExtract_xing_spell(List<String> extract_xing_spell) {
        this.extract_xing_spell = extract_xing_spell;
    }

    public void setExtract_xing_spell_str(String extract_xing_spell_str) {
        this.extract_xing_spell_str = extract_xing_spell_str;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Passing null lets the next getLetter_info call parse letter_info_str again.
     */
    public void setLetter_info(List<AINameLetterInfo> letter_info) {
        this.letter_info = letter_info;
    }

    public void setLetter_info_str(String letter_info_str) {
        this.letter_info_str = letter_info_str;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_spell(String name_spell) {
        this.name_spell = name_spell;
    }

    @Override
    public String toString() {
        // Goes through the getters, so printing an entity parses and caches both JSON strings as a
        // side effect, and a malformed string makes toString throw.
        return "AIContactEntity(" +
                "id=" + getId() +
                ", contact_id=" + getContact_id() +
                ", name=" + getName() +
                ", name_spell=" + getName_spell() +
                ", company=" + getCompany() +
                ", extract_name=" + getExtract_name() +
                ", extract_name_spell=" + getExtract_name_spell() +
                ", extract_name_spell_str=" + getExtract_name_spell_str() +
                ", chengwei_flag=" + isChengwei_flag() +
                ", extract_xing=" + getExtract_xing() +
                ", extract_namenoxing=" + getExtract_namenoxing() +
                ", extract_xing_spell=" + getExtract_xing_spell() +
                ", extract_xing_spell_str=" + getExtract_xing_spell_str() +
                ", extract_company=" + getExtract_company() +
                ", contact_info_str=" + getContact_info_str() +
                ", letter_info_str=" + getLetter_info_str() +
                ", contact_info=" + getContact_info() +
                ", letter_info=" + getLetter_info() +
                ")";
    }

}
