/*
 * Unpacks an embedded native library for the current process ABI into the app cache directory,
 * checks it against an expected MD5 digest, loads it, and exposes its native entry points. The
 * static initializer decides the ABI once, and that flag picks both the embedded payload and the
 * digest used by extractLibrary. Callers reach the native code through getSystemInfo, which runs
 * loadLibrary (extract, then System.load) before calling uname. The other native methods are only
 * linked after loadLibrary has run at least once in the process.
 */
package com.midevio.stat.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.zip.InflaterInputStream;

/**
 * Holds only static members; the shared state is the is64Bit flag fixed during class
 * initialization.
 */
public class NativeHelper2 {

    /**
     * Set once by the static block and read by extractLibrary to choose between the 64-bit and
     * 32-bit payloads and their digests.
     */
    public final static boolean is64Bit;

    static {
        // Stays false below API 21, so older devices always get the 32-bit payload.
        boolean processIs64Bit = false;
        int sdk = Build.VERSION.SDK_INT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 23 the public Process.is64Bit() answers directly; API 21 and 22 fall
            // through to the reflective path below.
            if (sdk >= Build.VERSION_CODES.M) {
                processIs64Bit = android.os.Process.is64Bit();
            } else if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    // Reflection into dalvik.system.VMRuntime is used because no public API
                    // reports process bitness on API 21 and 22.
                    final Class<?> vmRuntimeClass = Class.forName("dalvik.system.VMRuntime");
                    final Method getRuntimeMethod = vmRuntimeClass.getDeclaredMethod("getRuntime");
                    final Method is64BitMethod = vmRuntimeClass.getDeclaredMethod("is64Bit");
                    // getRuntime may not be public, so access is forced before invoking it as a
                    // static method with a null receiver.
                    getRuntimeMethod.setAccessible(true);
                    Object vmRuntime = getRuntimeMethod.invoke(null);
                    Object result = is64BitMethod.invoke(vmRuntime);
                    // If the call returns anything other than a Boolean, the flag keeps its
                    // default of false.
                    if (result instanceof Boolean) {
                        processIs64Bit = (Boolean) result;
                    }
                } catch (Throwable t) {
                    // Any reflection failure is rethrown; since this runs in a static initializer,
                    // the JVM wraps it in ExceptionInInitializerError and the class becomes
                    // unusable for the rest of the process.
                    throw new RuntimeException(t);
                }
            }
        }
        is64Bit = processIs64Bit;
    }

    /**
     * Native methods like this one resolve only after loadLibrary has loaded the extracted
     * library; calling them earlier throws UnsatisfiedLinkError.
     */
    public static native int getVBnd();

    public static native String getMid();

    public static native Object getErm(StringBuilder sb);

    public static native boolean getAllProperty(Map<String, String> result);

    /**
     * Receives one of the integer codes defined by UnameField and returns the matching string from
     * the native side.
     */
    public static native String uname(int value);

    /**
     * Maps each field to the integer code that getSystemInfo passes to the native uname method.
     */
    public enum UnameField {
        DOMAIN_NAME(1),
        MACHINE(2),
        NODE_NAME(3),
        RELEASE(4),
        SYS_NAME(5),
        VERSION(6);
        /**
         * Read directly by getSystemInfo, which is allowed because an enclosing class can access a
         * nested enum's private fields.
         */
        private int value;

        UnameField(int value) {
            this.value = value;
        }
    }

    /**
     * 获取系统信息
     */
    public static String getSystemInfo(Context context, UnameField field) {
        // Runs the full verify-or-extract and load sequence on every call, so each lookup re-reads
        // and re-hashes the cached file.
        loadLibrary(context);
        // Runs only after the library is loaded, because the native method must be linked first.
        return uname(field.value);
    }

    /**
     * 通过 Md5 生成文件md5
     *
     * @param data 文件内容
     * @return md5字符串
     */
    public static String md5Hex(byte[] data) {
        // A null input gives null rather than the digest of an empty array.
        if (data == null) {
            return null;
        }
        try {
            StringBuffer md5str = new StringBuffer();
            // MessageDigest.getInstance returns a fresh instance each call, so concurrent calls
            // share no digest state.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte[] digestBytes = digest.digest();
            for (int i = 0; i < digestBytes.length; i++) {
                // Pads single-digit bytes: 0x0a becomes "0a" instead of "a", so the 16-byte MD5
                // always gives 32 lowercase hex characters.
                if ((digestBytes[i] & 0xff) < 0x10) {
                    md5str.append("0").append(Integer.toHexString(digestBytes[i] & 0xFF));
                } else {
                    md5str.append(Integer.toHexString(digestBytes[i] & 0xFF));
                }
            }
            return md5str.toString();
        } catch (NoSuchAlgorithmException e) {
        }
        // Reached only when MD5 is unavailable; this string never equals a real digest, so
        // extractLibrary will treat the data as a mismatch.
        return "No";
    }

    public static void loadLibrary(Context context) {
        try {
            // The fixed name in the app cache directory means the same file is reused across calls
            // and launches until it is cleared or fails the digest check.
            final File lib = new File(context.getCacheDir(), "infostat-lib2.so");
            // Must finish before System.load, which needs a complete, verified file at this path.
            extractLibrary(lib);
            // System.load needs an absolute path, and getCacheDir gives one.
            System.load(lib.getPath());
        } catch (Throwable t) {
            // Wraps I/O errors, the digest-mismatch exception and link errors alike in an
            // unchecked exception, so callers of getSystemInfo see a RuntimeException.
            throw new RuntimeException(t);
        }
    }

    /**
     * 验证并释放 so 文件到指定的位置
     *
     * @param file so 文件的保存位置
     * @return 文件是否存在
     * @throws IOException
     */
    public static boolean extractLibrary(File file) throws IOException {

        // The expected digest of the uncompressed library for the current ABI. It is checked
        // against both the existing cached file and the freshly unpacked bytes.
        final String md5 = is64Bit ? "b8732d9d5aa7e634e8667f5e9d3091aa" : "f621de90aaa34d27e5e1340365921391";
        boolean exists = false;
        // An existing file is read fully into memory and hashed. If it matches, nothing is
        // rewritten.
        if (file.isFile() && file.exists()) {
            byte[] buff = new byte[1024];
            try (FileInputStream inputStream = new FileInputStream(file);
                 ByteArrayOutputStream bout = new ByteArrayOutputStream()) {
                int len = 0;
                while ((len = inputStream.read(buff)) != -1) {
                    bout.write(buff, 0, len);
                }
                final byte[] data = bout.toByteArray();
                // TextUtils.equals accepts null, so if md5Hex returned null or "No" the result is
                // simply false.
                exists = TextUtils.equals(md5, md5Hex(data));
            }
        }

        // On a match this returns true at once, skipping the decode and the write.
        if (exists) {
            return exists;
        }
        // Clears a stale or corrupt copy. The return value is ignored because the write below
        // recreates the file either way.
        file.delete();

        // Base64 text of the deflate-compressed 64-bit library. Only the payload chosen by is64Bit
        // is decoded.
        final String arm64_v8a = "eNrtWnt0FNUZv7OzSTYQIEDegLsRWxMObt4vEE02oYAFCRCEWj3LZHeSXdlH3B2QGHoMRNu0tcdMxYI2PqiPk12lpTRWtNSi9Fhte3pIq8hpPXYT0IL0WBTELCRMvztzZ3NnkkGo53j6BwM333y/+333e+y938zcmfsWL/+GiWGQerDoJYS502kKX0vwo/kJEcCqkQX+ZqIMWTYJGR85uVqKEJP4mwxt/RwFXT+H0dC9JqShqp6J6HmInofIq/QwCUWlFqJtJg2p4+nodUhLzTq9zhyF19NdSEtVvcYPBDc+P5Cl8HrahLRU1VsFesno8o90QlcTe0b57CNxqpSh7GbIvztCS25di1bsfrIp+/pZpgXmQOfev7V3rL27+FEsNx3a16DNhjYZGp4exBSyQcuGNpXw+Ke+FtpcaHnQ8kleU8k4l3skE/8sOjwF2jSKn0FoRmIOK8dMaJOgZZI8zYI2BZqVzNlr8LyElvUFfrAwiroetDhYtjEaLE3O7yeSRYcnGeALDPAmOa5JqJEkrJj8bnMIPn+Kws8matebcIzjx8liFPl0krDjBN/HjOWNPhg0Mf5bA/n3DfC1BviHxP+zxJ9ugj9jIN9F5LeSif42wd81kG8wwJ83wA8Z4KUG+exlJp7DNxmM85IB/oABnmNg9wMD+WcN8LcM8H0kn0vJYn2T4F83sHvYYJxfGuBBAzzdYF4hp9O1hXO2eAOcz3svT1hO4Ld4BXQLt5lzuoJ+Zzgg8C6PMyxwgnOT4PU5b+UE72Z+Ke9r40OlzlZeqPP5GkNB4IT2K1FbHPJfifgKr/tKxP8Xj25zBC7fxqYA58c5g37XRqfLs9HZwnl9GGgPC7zf2UYccLYEQzzn8kzQAyYnQEHajfjAZm8oGEAtLl8wzKMWEA2jFpAAKMzzG1GLwPt8yBt0CT7k53y+oAv5eX8YRgzx93ghjrAQcnECJvAf+bzNfns4iKnbR05cmDp5Nydw4EZzOIxjCQn0udNJOD7gls8JBYJH8AZagjg/N8B5KR5t+TJHfaKa0f9MiX8MaWOc9oyWHhtplBm73rqmJMk3D2tM2ustq17ISX3eoMMT1xGbTp7ww1Zyf2RWrqnq0Uhwk1m5pqnHegqfTOEbKJy+dHkofAqFt1H4VArfQuHpFN5J4fS67qbwmRTeQ+EZFL6LwjMp/CkKz6HwPgrPpfC9FJ5H4fspfDaFH6TwORT+JoVfQ9dBCqduhdFRCr+WwmMUPpfCT1D4dROUw9Mdv4v0QDjTn1sST792kWgzWY9Ybew7apP7otDnUPpk/ufAN1P8PuC3U/yvgf8Zxb8C/OsU/yrwQxT/OvCmm8b4N7AvFP9HbJ/i/4LtU/xfsX2KP4LtU/zfsX2Kfx/bp/ghbP/mMf5DbJ/iP8L2Kf5jbJ/iP8X2Kf4ctq/wnfBTQprFfZKUfZB1HpGAwjNOP9wVHsE83Gv2WKaXi9tBzgFygyyKxlhL9GOQk+qZgXPrTJGzK9nIaIc5Msoy4m2HF77zZlZtHH7VvfmN2eIZkD8xDcXh+Sh+ljVFLbm1ccTcfMRjqo1/Jo81M2oR62XMOhuFYgxqwn0yvliRjbHWeXjMk9Nq41Ym9RSThJpGOxrAbn3k3DpHBPwQsa/vXJT6Vd1BNiM6xGZGLdtqE2MfHJXksaFE7YV74r2O7mzR8kBt3LUrW1R0MqOX8q3ugtT04gWpHy8vFJuBcyGeWYciZyejeECSdsZYVAoJzL4HzqUuE+QmBXy0QG5SI6P1pkRu+rrmDA+xqF/NySC0IdYatTzriON8YXtwYxocnItE7IfkQi9LRSge67r/xlhXF7Tt0LZB67yxG2yNizniSOQYjyHH8biCQewZkM8o9iPSdecwzudrCOdzGfi6FPK5JAK+y/lcjONgUwZG1uVCXx7EMSsyeihZXAtx9IH+GTlHSIQY5uGYsHx3MlplzUR3F7CoCZ5v9hZ+kiUWtPfttzCpP0SMVfbpJOjkZyaJUN8yZB+Bn0HO5b4kRpxK86kmcRLNTzeLySSOFBqfwoo4ThwvjrVvXIzfhjhuj4ys+1YE4pJjTMMxHkIDZ1cyEJ8pMtqFxCaIrxt0cZmuQ52r0dYckWGeCp1IQfHjF6WdVjO6eyPM0/y6B1dvQ/tDQzMRnufzpBT0MpLnwcx5MzBNqX2Z5HseHu9kijJ/d8u+OMCXugjYlv346OKl54w8L8AfWFc96IUcMX9LrohzbgY7T8FcgvlTOgj5OAty/7qIfciIvgYUba19+AxQPI/gOa8G438CHl92BmfiuZEZ/Q2Wh/NtaZ2rh0i/TZJexLIHLtLzKzMxjy5n/rwIuiPBVyLnW5nIsNMEfSzIQJ3oSILYGBHPfxxPvi1XxH7j2nAG1gIevxtsnpPnV4ZmDR6EvHfL/mQk6sMZiBv7N9qxGMZvADv1YM8BdusiI8E3+rAv56A2qHqDIDvEZmlqQwxqQ7dSG3qgNvQ4OnOV2tCbKyo6WQm/VBmcUyzjaMoTXW154+Qm8j//vNT0yHmpvxf0e6UlcbiW98B1u+cCxHAC5knOsTzx847v7KvpyhO/z9bGF3g7hhfEpf6CZFRJ+16J0I5OBlVgOziHuC//aJ6o/j7HiG1FPjO6CuTH4s+JGskt0cjlGcotuszxykDuBNRFZb3mAZ4bXYLXEDzkn0h5Mq8D6tN9bPap3cNS00P4mnLIPDCycjrMkRmwFs3ih0+ye47vNO0ZeojZE/se2vOctSbyTHZ15Omu7OE1sDY2wjw8Ye788cl6JEbnmgYsp//56QtwXsiYxFt2I/EUrNnI04siLzx/YwTPt8gxNJDP1O55uosZsLxVG9/NLtoj18px63N1ZGTlKlifZnkum/D6/Cp9+9Hl+/aPUVhn02YPn1vHwPyHGtYB12OoK1JK7YBUjwbGaggj14fYXJsIvw2uF1C3Zw//B/Rj8Duo2CngB7GMfO3IiL4L/Ab5WmKT16z6W+O6gMfD15hUBs8FS7QQ+mykr/m7tRG8Ro7BGLjvOMyHX0hkLFxL8Fh3KmtQwTI0mFJj7pBrDAPrHuIRIR5xtKMe4nTAOof1ndIwjHPwGPj4TFySYtAOQjsMrR/aMLS74OmxCD8tFq3g2lDbJgEVLJcxHxdoLVrZfBfvEhaORwrHQ6jIzW8ugkcsNx9CRWG3iwu5iwQ+4OIDQpFf4Irsfq/bLmwR0JjqGiHkDbQ6Nnl9WIlra8PPabQDioDGnEZnIfLxgVbBgwoKl6G6WxtWr1zW4Fyzsv6bi5uc97a3BgUezZfvtZlZ7MJGsq/Ydk6SfEAf/FySduD9s2FJOgC0GvKB97xwjsxQOHacl6T5QH8/Ikl3AN0wKklbgY4AxXs76rMJc+9qxGy9hpmVZk3sC+Pnh5HPJEnec2tKm5P+hOlx88PJOyyPTPpJGrV/3IDv48EfeW/lEnLY357PFf90cr2qHLaJ41kO8ch7ZY2UHBkH36D1Q//bl7A3H9p7+LkQ8iDvJd6hk9s5dVf6ozMey/hpVm8OsZuG83MB8qK122sh/TiP7xn0Y7+WQ//6ESXv4+z1pif25+8n+451AXco6HXLz4GhkhoX+hJHRVl5RWVxMbp6XD2uHlePr/yYot3vU3fV/81o+bM6fpScqHtwN5P9RXVPS91nnK17/6duIxYQefWdbGfy2Ls0ud6Sl2PqHuJ6Iq/uHebo3qFVWxnN69IYo33XlkKoulfZl6rFl6Zq38NuIDRVZ0/da1Pl4LISpPNykfAFRFHS9Z8m/FEyQJzw7Ff8s/dM/v+m6nvyxEH2ncm111ZQUVxRXV5SYWvmwrzbFgzYQmVlNeXFNYU2F75Vs23mQ2EvwNX2YnupraAgCG3hBUVFnKJvbw0GW318OLgp5OLtrqC/SAgGfS4P5w0UKfrlxSVVZc1cc2Up76oqrywtKauuqHIXV5e5ivnq5mKuubmisrqqprjwisb2+Tb7bVVcZWVJtbuyhq/iq0tKSvgSd3mN2wVsdUlZVWWVq8LFVVVUcjB0Irrly29bocQS3hwoRMge9oSFkMA1I3sA7jTtrYFN9mZ8X3oD3JjYPVzYg+zu9kC43a9QIYRkGZIWDeOEvhDv47AgOWvzCcgu8HDDbA8F5Zcedt7jbAlxft7pcYfGOGJeDd3rhjtuZG/xBrxOLhTi2mXrnN/rAotB6FHGgqT4seCXPyaTNZz4/MLgewmkqz+IWs9JlJpal1Qa09UZi26c64gPJl3dUukWdkyepfRzqPtdltJX66BK15vGv/emj3JSY1Qxta6o9Bad//rPSupIzUrEn6qlNipeZoJvHBpJn0lXR1W6wSB/avy3E32Hri6rVK3jLPkmQ6/vpL7RmaiObGAm/g5FpW6dvnodVOmfLZeeP3cRfTX+A5laevEL5l9Ir2/w/Y2RfqdOPz1bS9t08et/vx/o1o/Rd0NG9p8g37iwSP89jzbPevsqjZLcq/pj30lpv48y6/TUcX9F4tffB1Rbtd8NGNnfr9NPfCdjmzhfev5Voq9/grMQ/RRm4vVL04mu/dPIy7s/oEuv//8CHTdYoQ==";
        final String armeabi = "eNrtGm1wE9fx3UkyMpaDzUdwCJiz46QyAX3424RpbbDPHzGf+aIzScVJOvsE+qp0djHN1A5DWtqQYghN7QwzcTKZDpk0g1JCS6aA3UnTSTLQyi2ZoW1olQQa6IAxGRIrn+ru3ZN9Onua0mb6y89e7e57+3b3vbe3d+/d9TS28QzDkHQxECtJcxUAm4vhhyWmCsIRM7QVkIUki7alQekAYCQqTGpTi2WeCiZk8tT2A4UANhXCjApZtJ0FdBDaD9pUSOvPIpM2KphJOE5USLdtvCB7yTQlS1WPqsKWfPCJwm6iQrr/Juiv9c/PqJC2bwbYRd2qD3ojIZ+XwPBIxFnrIf9DqSyvqKxyOP7r/ujbfGUNCWladx/5zWube7JXnV++Yq7wg9d++P1Nv4y+c7u+j3at5gLYdfzXdXyjjm/T8Zt0/DcBluQQ8rLCW0gf4NdyYV4ZlR8CvhT4g7R9FPAIyD9M+WKQe8tCyL2U3wT8Wou6Xsj3Mpn2+nT8Mxoelpoc0bWf1vHv6fhPdLwSnBp9ZjazfY6OX6Djb9XxRTr+azp+hY6v0PG1wBtpyOSRa6lGHd+q4zfq/L9fp+9BHe/R8dt0/A4dv1/HP6vjicvl2S64BFnc7pNJW8vqNcTvc3ts0RBiX7A9FJUFeQXQZVinSrf7goLft0MkUTniEWQSEb/jC3pJZ1AIKHXwT1qFLsHlCQVc0aAseiQXqnF1yj6/a50g+7rEZtEfFiNlrg5Rrvf7N0RCwMndN9KtMRK4EfG1kBVuQPy/8ej+1cH/3IY6Wy6XIApunysgBjz+SA3wIO/Z5vJI21ztgs+fUdHRKUS8WNMdlcWAK0xddLWHIqLgkaZpAaemqQVpL/H4Q1GRiMEuXyQUJO0q2w4doqQd5KAqKorbSLss+v3EF/LIfhIQ/P6QhyitLpc7GkXfImBBhHG7RK8gC2iNJ4I7BNXt7f7OqETawxFfUG7PGGq4G9iOYKfrviCGjovHHwhB73bi9QtebwSjz+vHkIsGaX+oCWAFwaRpBSjQ5LbZRK3HMkuXU2/GPKDJrQsxDwDMo/xSjWwJwCLMC5TnKMbb7i2YD2hOv4PW30bvYUu+5F7Afkk73styp6m/SUNnU2yi12763mcgmTkkh9JFAIvxfg9QqPFk8o/R/GW2TP1TpdKc+mwyqeHpkZ9lzacWbp24lzHKHOfRefTkmhQrN2naB1i1nUy0Gyba8V6Pa9VPMXGo+CDcFBfAgg4iBqMxwDeDnpcRw0COIQYlxxGD8mHEMLm/RQwT9DpiMHUKMUxQHDEs+hnE4PBZxGDobcQQZAnEsPjnEcPgLiKGyb+MGCZ/DDEE2XXEEFhJxLCgnyGGhTImVlwwJp6+cFNib8I8dvLCMAbq7/a+y765593hD49fSNPHNHRMQx/S0IMaul9D92no3Rq6V0Nv19BhDS1p6C0aerOG3qChmzV0nYau0dAODW0F2kievkDI3sRwKvXPxTD+wpT9nc+BJmTDe0AzecCTvMF3LCBn4VRZltub+BXIJFKp1GW4MMeOGg6vTRof3xUz8iXNffz2BpNklQx9nFTcstPX3cDxfU1ZPCfFk33zOH53U/glTqr3I0U4w8AyaeMidsgYeyhpfGzsRGq89SqxfRAHCb6Mjyd7HRzf30Ssl6DGyc9pnXN3PLlreEfDd0FrIkMrsf5phNjeipubffzjFzcw2xtS48uuMtzp9/3g4z9g3QcBngWYZ1R9XnGJ5PSDz4uaybLtDfEk6ftzEiK5bynYWsDn86Q4nnyuDO1f5LP4Ov7BotS4+aqDr+dT47OvclKp4uEhRQL9jScPFuNYSYJwCwdAF4cjK4iduEhycGR/GyVDx26bnK/zYHtJM/PizbxivfcsWPf0WUF7YjRcaLKaz/79IhkzZOfmLyjgJNMHjfnzQPOCBNAf7vx2LuJr9Uy2gncyJsDM86zCvcqkffEMnKV+eCdm+CnwYyX4cfyo8XB+85wWXK9lUl4zsx/n7NCokSccszz7r9ktW3nSx4E/z43i76FR0s8o62UcYmMx0CSPspDpst3G4eOQiB81Tc7rU7FenmuemFWusHkp2LllfzdY+NEoucNxBB7pik2gdfcojnjPaGq8DyxnhZHrGw3yhgTHOxXawXuLlgG1f5RYr49YFQrnqkiZ8Tolum7pByt55kXMkINfNDHjJaNu8Ksc/Gqb8O2LOSaeSA+0zOcxNq1Kb6sSRVaIouaXrBCbSJESjp+FmuaMnSC28bhVKqIRaVUichRqnDzf2jQRkVaIyEdA15pWJ78mo7ZXY4FYT4+8co3M+X38rhbCrR8jOd0NI0kyWNvS3cDsq4HfLOXXuK+65XRy/mB3A7vvdNLS25QYnrUqbuWL+NU8GfMkN79ilZgBnAEcg4HHllZoiSSt0rlkQa/aUg9t55J5g+n2eBN6re+FtfXT1J4Duwx3DrzISrADDpj5t68Qa8EQw+VcY3JMLY81Fg79BeZ9Y/LOLcT2jevth3/+PhmCtNAzDNfYjwGeAHgR4BcAdXDjGwR8EGAJ3A9kwI/ETh41Hc5pe7jhdmm59Osts66ZDewB5gmjdCb5et1gE0vzw4mLJ+uYWLgpNb7ySg337/vtmbZf4RW82aXj88UPex/aFTNBvsr9yJxlgStw/XUipHNAU3KxBUebdyX3mtmMLXV4zV+xQkSuBupbV+Bak0ZgvpwwXyY+zdUr0XTmEmGfke7kyZOp8RdS2PZmAOVUqhSoB0B/Ol5zwRPjRMSeugw5Ah58zJh/xsix2FH2sIk38xbgFiR/ktyQ98YswwiRzC9lc7ETHNSWJBk+m2NKzUNmqMF+qfHzQ3Hotyc2G+LIIhVJOfuY58nYXJA09JPSgiHC5QwUK9exJRYHq32XE/AgwkjZW81N2NPCM1Lr1iLwVJBg1kqNQ+s+2LblDx+lwvETcH/+ONWDzyXmT1I9uP98GXAvPvt9murB/f4hwLjvvA54D54ZfJbqwf3s/C9SPQcANwDuBywDxv3sfIiXWCzWixjrV1EeMcpLlG9PqXq+l1Ltr/kp80jshTw0TRoVOqbQ2vp6pGM5u/QyvEKPTcoQVUZLa+W1elQ6dwq9FXYYdtxR2NcKYRLulIm1TanzC8EO+3r3VtEj3zW1pnRqFbF7xS47bPO8YoTYo14P7C/sshj0iEHZHpAFuy3g89rk7bDFI5Od75HhgbxjdafPj92EcBgf/7UuqAIZBjP63EX8YrBDloi1tIXUr2vYtL6lwXXP+jV3N97r2tHdEZJFslx54p4pM2WmzJSZMlNmykyZKTNlpvy/y+XZhJydrZ4zP2dXz7IH6Tl6RbZ6Hp5PwZKtnk1b6fk6nk9/kkqFDPSMe4xRz6fz6Dl22Kie3R9h1fPsklnqOf0LrIoHKJ5Hz8JvpefzeDa8mOovpPhTsIOyY4C3QMVngGOAP6f1XwA+BXwKMPsVzc2Z7K8W8Iw7/RKbs1Y6KmsqnJWcW4iKXi4U5CLl5bUVjtpSzoO7Kq5LjER9UF1jc9jKOKsky+HoSrtdUPvbOkKhDr8YDXVGPKLNEwrY5VDI75EEX9Cu9q9wOKvL3YK7qkz0VFdUlTnLayqrvY6aco9DrHE7BLe7sqqmutZRekO6/f6uAFctVFU5a7xVtWK1WON0OkWnt6LW6wG2xlleXVXtqfQI1ZVVAqieGF1b2/1r1bFEu4KlSjxk0/cc+P68I+T3ck6bswynqBx+lPdJhCnFWKrftJbrqiZZs2fVm5lsdrYhn51rnM8sYBYaCphFbDFzB0NsUSkqR2TBTWxB2GTa0mPxeWG/S+s6gp02N25TV/i8xObtDka7AyqWI8QmCVGJKDJ06jMYlzeThQ4R0Y+dVSLsByuyCNtpG7hrU993UVLxKhJS3qHZ2n1Bn0uIRIRuxbQQ8HlAcwj6qe0w34FMl3FuVkz4hCoFGbbc7k5ZjN5IPOfQ92es5puOft03Del3Zmm5U4wKJdPIlVGdLL32EXrZye9SjDQXrKTvsViaExCOsFO/i1hN8wZLcwXCKmbyHVj6m5FmMnmdYy5A2KB5V8ZSuI+o+QFpzBUIi0mmf1i8NH8o4zWrUEfbWY1clMYsS3MhgpVk+oe56mEqt5rmUIRBKqd9t9dL/cjS5BojM3WeH9XInaX5uixrqtxj9HubnSTzexuLzr8nqT4cx4F8FfqmWd9nqByuc8lcFS7qvmdBeJ6+gzXQ3I3f85h1+hCO0jGgnPK9UeHkt0xa/05SvQb6PvDgUnWN9P69qpFTcis32aaVe4PKpb/2MYKcmZk6jj/q3i9bitR40eu7pNoMp+utRfTbLF08M7r3tw+C3MfTyP0LAuBZkw==";

        // Must agree with the digest chosen above; both depend on the same is64Bit flag.
        final String base64 = is64Bit ? arm64_v8a : armeabi;
        final byte[] uncompData;
        // The decoded bytes are read through InflaterInputStream, which by default expects a zlib
        // header, and inflated in 1 KB chunks into memory.
        try (InflaterInputStream input = new InflaterInputStream(new ByteArrayInputStream(Base64.decode(base64, Base64.DEFAULT)));
             ByteArrayOutputStream bout = new ByteArrayOutputStream()) {
            byte[] buff = new byte[1024];

            int len = -1;
            while ((len = input.read(buff)) != -1) {
                bout.write(buff, 0, len);
            }
            // Holds the whole uncompressed library in memory before anything touches the disk.
            uncompData = bout.toByteArray();
        }

        // Hashes the unpacked bytes before writing, so a bad payload never reaches the cache file.
        final String uncompMd5 = md5Hex(uncompData);
        // A mismatch stops extraction with an exception and leaves no file at the path, since the
        // old one was already deleted.
        if (!TextUtils.equals(md5, uncompMd5)) {
            throw new RuntimeException("Copy So error");
        }
        // FileOutputStream creates or truncates the file, so partial contents from an earlier run
        // are replaced.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(uncompData);
            out.flush();
        }

        // Reports whether the file is present after writing; write failures already surface as
        // IOException above.
        return file.exists();
    }
}
