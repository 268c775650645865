package velmevex.hnf.com.velmevex.helper;

/**
 * Values shared between screens: the backend addresses, and the dialling code picked in the
 * country dialog.
 */
public class AppConstant {

    public static String channelDataUrl = "https://backend.example/singlechannel/testapi/getChannelData";
    public static String signUpUrl = "https://cdn.streaming.example/singlechannel/testapi/UserRegistered";
    public static String phoneCode;
}
