/*
 * A request whose non-static fields, including those declared by subclasses, become URL-encoded
 * parameters by reflection. getRecursion collects each field of the runtime class and its
 * superclasses as a lowercase name and a string value. The list is then sorted by name, and
 * toPrames joins it into a query string while getMapParams returns it as a map. The default values
 * are read from the application, the preferences and the clock when the object is built.
 * Parcelable support covers only the fields declared here.
 */
package com.dallaren.game.fengwo.pxkj.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyjh.util.TelephoneUtil;
import com.dallaren.game.application.BaseApplication;
import com.dallaren.game.utils.SharepreferenceUtils;
import com.dallaren.game.utils.UpDateVersionUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseRequestInfo implements Parcelable {

    private String DeviceType = "Android";

    private String IMEI = TelephoneUtil.getIMEI(BaseApplication.getInstance());

    private String versionName = UpDateVersionUtil.getPackageVersionName(BaseApplication.getInstance(), BaseApplication.getInstance().getPackageName());

    /**
     * Falls back to "0" when no visitor key has been stored, so the parameter is never absent.
     */
    private String UserKey = SharepreferenceUtils.getSharedPreferencesToString("VISITOR_ONLY_KEY", "0");

    private String ChannelName = "freeroot";

    private int signType = 2;

    /**
     * Set once at construction, so a reused request object sends the same timestamp each time it
     * is serialized.
     */
    private long time = System.currentTimeMillis();

    private int versionCode = UpDateVersionUtil.getPackageVersionCode(BaseApplication.getInstance(), BaseApplication.getInstance().getPackageName());

    private String PackageName = BaseApplication.getInstance().getPackageName();

    private String province = "";

    private String AppID = "default";

    public BaseRequestInfo() {
    }


    /**
     * Builds the sorted query string, for example
     * "appid=default&channelname=freeroot&devicetype=Android&...". An empty IMEI is first replaced
     * by a fixed placeholder, and that placeholder stays on the object.
     */
    public String toPrames() throws Exception {

        if (IMEI == null || IMEI.equals("")) {
            IMEI = "123456789";
        }

        String getString = getProperty();

        return getString;
    }

    /**
     * Uses the same IMEI fallback as toPrames but returns the sorted, encoded pairs in a HashMap,
     * so the result does not keep the sort order.
     */
    public Map<String,String> getMapParams() throws Exception{
        Map<String,String> mapParams = new HashMap<String, String>();
        if (IMEI == null || IMEI.equals("")) {
            IMEI = "123456789";
        }
        Map<String,String> getMapString = getMapProperty();
        return  getMapString;
    }

    /**
     * If two classes in the hierarchy declare fields with the same lowercase name, the superclass
     * value ends up in the map. The stable sort keeps the subclass entry first, and each later put
     * overwrites it.
     */
    protected Map<String,String> getMapProperty() throws Exception{

        Map<String,String> mapMessage = new HashMap<String, String>();
        Class cls=this.getClass();
        List<ClassInfo> dataList=new ArrayList<ClassInfo>();
        dataList=getRecursion(cls,dataList);
        if(dataList.size()>0){
            Comparator comp = new SortComparator();
            Collections.sort(dataList, comp);
        }

        for (ClassInfo m:dataList)
        {
            mapMessage.put(m.key,URLEncoder.encode(String.valueOf(m.value),"UTF-8"));
        }
        return  mapMessage;

    }


    /**
     * For a StrategyRequestInfo the sorted keys run appid, channelname, currentpage, devicetype,
     * imei, isva, packagename, pagesize, province, signtype, time, userkey, versioncode,
     * versionname.
     */
    protected String getProperty() throws Exception {
        //获得Class实例
        Class cls = this.getClass();

        StringBuffer sb = new StringBuffer();

        List<ClassInfo> dataList = new ArrayList<ClassInfo>();
        dataList = getRecursion(cls, dataList);

        if (dataList.size() > 0) {
            Comparator comp = new SortComparator();
            Collections.sort(dataList, comp);
        }

        for (ClassInfo e : dataList) {
            sb.append("&");
            sb.append(e.key + "=" + URLEncoder.encode(String.valueOf(e.value), "UTF-8"));
        }
        // Drops the "&" added before the first pair. The list is not empty here because this class
        // itself declares instance fields.
        sb.deleteCharAt(0);

        return sb.toString();
    }

    /**
     * Adds this class's non-static fields, then recurses into the superclass until it reaches
     * Object, so subclass fields come before inherited ones until the sort.
     */
    private List<ClassInfo> getRecursion(Class cls, List<ClassInfo> dataList) throws Exception {
        Field[] field = cls.getDeclaredFields();

        //遍历所有属性
        for (Field f : field) {
            // Needed because the base fields are private, and f.get would otherwise throw
            // IllegalAccessException.
            f.setAccessible(true);
            if (!Modifier.isStatic(f.getModifiers())) {

                ClassInfo dataInfo = new ClassInfo();

                // Lowercasing turns names like DeviceType and AppID into the keys devicetype and
                // appid, and the sort uses these keys.
                dataInfo.key = f.getName().toLowerCase();
                // A null field becomes the text "null" rather than being skipped.
                dataInfo.value = String.valueOf(f.get(this));

                dataList.add(dataInfo);
            }
        }

        if (cls.getSuperclass() != null && cls.getSuperclass() != Object.class)
            dataList = getRecursion(cls.getSuperclass(), dataList);

        return dataList;
    }

    /**
     * An inner, non-static class, so each entry also holds a reference to the enclosing request.
     */
    public class ClassInfo {
        public String key;
        public String value;
    }

    /**
     * Orders entries by String.compareTo on the lowercase keys, which compares character codes;
     * Collections.sort is stable, so equal keys keep their list order.
     */
    public class SortComparator implements Comparator {

        public int compare(Object arg0, Object arg1) {

            ClassInfo a = (ClassInfo) arg0;
            ClassInfo b = (ClassInfo) arg1;

            return a.key.compareTo(b.key);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the fields declared in this class, in a fixed order that the Parcel constructor
     * must read back in the same order; subclass fields are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DeviceType);
        dest.writeString(this.IMEI);
        dest.writeString(this.versionName);
        dest.writeString(this.UserKey);
        dest.writeString(this.ChannelName);
        dest.writeInt(this.signType);
        dest.writeLong(this.time);
        dest.writeInt(this.versionCode);
        dest.writeString(this.PackageName);
        dest.writeString(this.province);
        dest.writeString(this.AppID);
    }

    protected BaseRequestInfo(Parcel in) {
        this.DeviceType = in.readString();
        this.IMEI = in.readString();
        this.versionName = in.readString();
        this.UserKey = in.readString();
        this.ChannelName = in.readString();
        this.signType = in.readInt();
        this.time = in.readLong();
        this.versionCode = in.readInt();
        this.PackageName = in.readString();
        this.province = in.readString();
        this.AppID = in.readString();
    }

    /**
     * Recreates a plain BaseRequestInfo, so a parcelled subclass comes back as the base type.
     */
    public static final Creator<BaseRequestInfo> CREATOR = new Creator<BaseRequestInfo>() {
        @Override
        public BaseRequestInfo createFromParcel(Parcel source) {
            return new BaseRequestInfo(source);
        }

        @Override
        public BaseRequestInfo[] newArray(int size) {
            return new BaseRequestInfo[size];
        }
    };
}
