/*
 * Returns the app-specific Documents folder on external storage through a static Context that a
 * caller must set first; until then getDocumentsDir returns null.
 */
package tws.iflytek.headset.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppStorageUtil {

  // 声明一个Context对象，用来存储全局的上下文
  public static Context appContext;

  // 这是获取Documents目录的方法，返回类型是File
  public static File getDocumentsDir(){
    // 检查appContext是否为null，确保Context已初始化
    if(appContext == null){
      // 如果appContext为null，则返回null
      return null;
    }
    // 使用getExternalFilesDir获取外部存储中的Documents目录
    // Environment.DIRECTORY_DOCUMENTS 表示Documents目录
    File documentsDir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
    return documentsDir;
  }

}
