/*
 * Shared base holding public status and d_id fields, made Java-serializable.
 */
package com.android.project.pro.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    public String status;

    public int d_id;

}
