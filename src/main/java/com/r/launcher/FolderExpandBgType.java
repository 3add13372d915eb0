/*
 * Gson type token that lets JSON deserialize as FolderExpandBgBean.
 */
package com.r.launcher;

import com.google.gson.reflect.TypeToken;
import com.r.launcher.folder.FolderExpandBgBean;

class FolderExpandBgType extends TypeToken<FolderExpandBgBean> {
    public FolderExpandBgType() {
    }
}
