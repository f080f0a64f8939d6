/*
 * Stores and reads values in the private SharedPreferences file "token". setTokenEntity turns a
 * MineTokenBean into bytes with Java object serialization, Base64-encodes them and saves the
 * string under "TOKEN". getTokenEntity reverses those steps, and both take a Context on each call.
 * The public getValue instead uses the Context saved by calling MineSerializeUtils(context) on
 * this singleton, and picks the SharedPreferences getter from the requested class.
 */
package com.example.pklibrary.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import com.example.pklibrary.bean.MineTokenBean
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException

object MineSerializeUtils {
    private lateinit var context: Context
    private  var name: String? = null

    /**
     * An ordinary method acting as a constructor; it must run before the public getValue, and a
     * later call replaces the stored Context.
     */
    fun MineSerializeUtils(context: Context) {
        this.context = context
        this.name = name
    }

    fun <T> getValue(key: String, clazz: Class<T>): T? {
        // Reading an unset lateinit would throw UninitializedPropertyAccessException, so
        // isInitialized is checked first and a RuntimeException with a setup hint is thrown
        // instead.
        val context = if (MineSerializeUtils::context.isInitialized) {
            context
        } else {
            throw RuntimeException("请先调用带有context，name参数的构造！")
        }
        val sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE)
        return getValue(key, clazz, sharedPreferences)
    }


    /**
     * 把一个对象obj的数据保存到key中
     *
     *
     * 注意：必须实现Serializable接口。
     * @param context 上下文
     * @param key     key
     * @param obj     obj
     */
    private fun setObject(context: Context, key: String, obj: Any) {
        //用于存放数据
        val sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE)
        //字节输出流
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Nullable so the finally block can tell whether it was created; if the ObjectOutputStream
        // constructor throws, only the byte stream is closed.
        var objectOutputStream: ObjectOutputStream? = null
        // A non-Serializable obj makes writeObject throw NotSerializableException, which is an
        // IOException, so nothing is saved and the error is only printed.
        try {
            //对象输出流
            objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            //写入对象
            objectOutputStream.writeObject(obj)
            //写入数据通过base64进行编码转换
            val objBase64 =
                String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT))
            // getObject decodes with the same Base64.DEFAULT flag, so the round trip matches;
            // commit writes synchronously on the calling thread.
            val editor = sharedPreferences.edit()
            editor.putString(key, objBase64)
            //提交数据
            editor.commit()
        } catch (e: IOException) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        } finally {
            try {
                //关闭字节输出流
                byteArrayOutputStream.close()
                objectOutputStream?.close()
            } catch (e: IOException) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }
        }
    }

    /**
     * 把一个key中的对象obj读出来
     *
     *
     * 注意：必须实现Serializable接口。
     * @param context 上下文
     * @param key     key值
     * @param clazz 对象类型，比如MyObject.class
     * @param <T>     泛型
     * @return 对象
     */
    private fun <T> getObject(context: Context, key: String, clazz: Class<T>?): T? {
        val sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE)
        // With nothing saved yet, the read is skipped and null is returned rather than an
        // exception.
        if (sharedPreferences.contains(key)) {
            // Base64.decode below sits outside the try, so an IllegalArgumentException from
            // malformed text is not caught here.
            val objBase64 = sharedPreferences.getString(key, null)
            //将base64格式的字符串解码成字节数组
            val base64Bytes = Base64.decode(objBase64, Base64.DEFAULT)
            val byteArrayInputStream = ByteArrayInputStream(base64Bytes)
            var objectInputStream: ObjectInputStream? = null
            try {
                //读取数据流中的对象
                objectInputStream = ObjectInputStream(byteArrayInputStream)
                //转换完返回即可
                val readObject = objectInputStream.readObject()
                // T is erased, so this cast is unchecked and a stored object of another class is
                // only rejected where the caller uses it as T.
                return readObject as T
            } catch (e: StreamCorruptedException) {
                // Each of these three failures is printed and falls through to return null once
                // the streams are closed.
                println("################################################")
                e.printStackTrace()
                println("################################################")
            } catch (e: IOException) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            } catch (e: ClassNotFoundException) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            } finally {
                try {
                    //关闭字节输入流和对象输入流
                    byteArrayInputStream.close()
                    objectInputStream?.close()
                } catch (e: IOException) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
            }
        }
        return null
    }


    /**
     * An absent key yields the type's default: getValue("count", Int::class.java) with no "count"
     * entry returns 0, and String returns "". Both boxed and primitive Class objects match for
     * Int, Boolean, Long and Float.
     */
    private fun <T> getValue(key: String, clazz: Class<T>, sp: SharedPreferences): T? {
        // 按clazz选择返回类型（包装类型没有无参构造，不能靠实例判断）
        val type: Class<*> = clazz
        if (type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType) {
            return sp.getInt(key, 0) as T
        } else if (type == String::class.java) {
            return sp.getString(key, "") as T
        } else if (type == Boolean::class.javaObjectType || type == Boolean::class.javaPrimitiveType) {
            return sp.getBoolean(key, false) as T
        } else if (type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType) {
            return sp.getLong(key, 0) as T
        } else if (type == Float::class.javaObjectType || type == Float::class.javaPrimitiveType) {
            return sp.getFloat(key, 0f) as T
        }

        // Any other class, MineTokenBean included, ends here with null; serialized objects are
        // read through getObject.
        Log.e("system", "无法找到${key}对应的值")
        return null
    }


    /**
     * 获取保存的Object对象
     *
     * @param context 上下文
     * @return 对象
     */
    fun getTokenEntity(context: Context): MineTokenBean? {
        return getObject(context, "TOKEN", MineTokenBean::class.java)
    }

    /**
     * 设置保存的Object对象
     *
     * @param context 上下文
     */
    fun setTokenEntity(context: Context, tokenEntity: MineTokenBean) {
        setObject(context, "TOKEN", tokenEntity)
    }

}
