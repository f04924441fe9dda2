/*
 * Plain holder of versionCode, downloadUrl and three int flags, with no behaviour.
 */
package com.android.project.pro.bean;

public class VersionBean {

    public int force;
    public int versionCode;
    public String downloadUrl;

    public int isOssUpload;
    public int prompting;
}
