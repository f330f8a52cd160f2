package cn.com.jalmevan.net;

import cn.com.jalmevan.env.Constant;

/**
 * A form POST to the PHP server.
 */
public class PhpRequestParem extends RequestParem {
    private PhpRequestParem(String url) {
        super(url, true);
    }

    /**
     * The request carries the login token.
     */
    public static PhpRequestParem postWithLoginToken(String url) {
        PhpRequestParem parem = new PhpRequestParem(url);
        // The token is read now; a token set later is not in this request, and an empty token is
        // still sent.
        parem.put("token", Constant.getLoginToken());
        return parem;
    }
}
