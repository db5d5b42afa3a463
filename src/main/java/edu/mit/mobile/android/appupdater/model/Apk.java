/*
 * Gson model for one APK build in an update feed, listed under ApkResponse's apks field. Each
 * field's @SerializedName gives the exact JSON key it reads and writes, so renaming a Java field
 * does not change the wire format but changing an annotation does. Instances come from Gson
 * through the no-argument constructor or from the full constructor, and every field is mutable
 * through a setter.
 */
package edu.mit.mobile.android.appupdater.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class Apk {

    /**
     * The JSON key "package" is a Java keyword, so the value is stored in a field named pack.
     */
    @SerializedName("package")
    private String pack;

    @SerializedName("versionName")
    private String versionName;

    @SerializedName("versionCode")
    private int versionCode;

    @SerializedName("buildId")
    private String buildId;

    @SerializedName("company")
    private String company;

    @SerializedName("companyId")
    private int companyId;

    @SerializedName("device")
    private String device;

    @SerializedName("url")
    private String url;

    /**
     * Change notes, one Whatsnews entry per language; the getter and setter pass this list by
     * reference, so callers share it with the object.
     */
    @SerializedName("whatsnews")
    private ArrayList<Whatsnews> whatsnews;


    @SerializedName("selfupdateDevice")
    private String selfupdateDevice;

    /**
     * The Java field uses a capital U but the JSON key and the getter and setter names use
     * selfupdateUniq.
     */
    @SerializedName("selfupdateUniq")
    private String selfUpdateUniq;

    public Apk(String pack, String versionName, int versionCode, String buildId, String company, int companyId, String device, String url, ArrayList<Whatsnews> whatsnews, String selfupdateDevice, String selfUpdateUniq) {
        this.pack = pack;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.buildId = buildId;
        this.company = company;
        this.companyId = companyId;
        this.device = device;
        this.url = url;
        this.whatsnews = whatsnews;
        this.selfupdateDevice = selfupdateDevice;
        this.selfUpdateUniq = selfUpdateUniq;
    }

    /**
     * The JSON "url" value is exposed as getAppUrl and setAppUrl rather than getUrl.
     */
    public String getAppUrl() {
        return url;
    }

    public String getBuildId() {
        return buildId;
    }

    public String getCompany() {
        return company;
    }

    public int getCompanyId() {
        return companyId;
    }

    public String getDevice() {
        return device;
    }

    public String getPack() {
        return pack;
    }

    public String getSelfupdateDevice() {
        return selfupdateDevice;
    }

    public String getSelfupdateUniq() {
        return selfUpdateUniq;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public ArrayList<Whatsnews> getWhatsnews() {
        return whatsnews;
    }


    public void setAppUrl(String url) {
        this.url = url;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setPack(String pack) {
        this.pack = pack;
    }

    public void setSelfupdateDevice(String selfupdateDevice) {
        this.selfupdateDevice = selfupdateDevice;
    }

    public void setSelfupdateUniq(String selfUpdateUniq) {
        this.selfUpdateUniq = selfUpdateUniq;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setWhatsnews(ArrayList<Whatsnews> whatsnews) {
        this.whatsnews = whatsnews;
    }

    @Override
    public String toString() {
        // Lists every field for logging; whatsnews prints through each Whatsnews toString, and
        // null strings print as 'null' inside the quotes.
        return "Apk{" +
                "pack='" + pack + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", buildId='" + buildId + '\'' +
                ", company='" + company + '\'' +
                ", companyId=" + companyId +
                ", device='" + device + '\'' +
                ", url='" + url + '\'' +
                ", whatsnews=" + whatsnews +
                ", selfupdateDevice='" + selfupdateDevice + '\'' +
                ", selfUpdateUniq='" + selfUpdateUniq + '\'' +
                '}';
    }

    /**
     * Gson uses this constructor when it exists, so a feed entry that omits versionCode or
     * companyId keeps -1 instead of 0, while absent string and list fields stay null.
     */
    public Apk () {
        pack            = null;
        versionName     = null;
        versionCode     = -1;
        buildId         = null;
        company         = null;
        companyId       = -1;
        device          = null;
        url             = null;
        whatsnews       = null;
        selfupdateDevice= null;
        selfUpdateUniq  = null;
    }
}
