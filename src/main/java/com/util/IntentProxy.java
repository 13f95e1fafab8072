/*
 * Turns a link string into an IntentExtraEntity that says where to jump. http(s) links go to the
 * web view page, demoapp links on one fixed host get a page name from their path, and miniapp
 * links get a mini-app path. parseUrl picks a branch by prefix and always calls getScheme before
 * getHost, because getHost finds where the host starts from the scheme's length. Every helper cuts
 * the string by index, with no URL decoding, and returns null when its markers are missing.
 */
package com.util;

import com.util.jumpscheme.JumpPageSchemeEnum;

import java.io.Serializable;
import java.util.HashMap;

public class IntentProxy {


    /**
     * 解析跳转链接，支持 http(s) 链接、应用自定义 scheme 链接和小程序链接
     *
     * @param url
     * @return
     */
    public static final IntentExtraEntity parseUrl(String url) {
        // Stays null for a null or empty url, an unknown prefix, a demoapp host other than the
        // fixed one, or a miniapp link with no query text, so callers must handle null.
        IntentExtraEntity entity = null;
        if (url != null && url.length() > 0) {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                entity = new IntentExtraEntity();
                final String scheme = getScheme(url);
                final String host = getHost(scheme, url);
                entity.scheme = scheme;
                entity.pageName = JumpPageSchemeEnum.WEVIEW.getPageName();
                entity.host = host;
                // Only the text after the last '?' is read. Without a query the entity keeps its
                // default empty map, so the put below never meets null.
                final HashMap<String, String> params = getParams(null, url);
                if (params != null) {
                    entity.params = params;
                }
                entity.params.remove("url");
                // Any "url" pair from the query is replaced by the full original link, so the web
                // view gets the complete address.
                entity.params.put("url", url);
            } else if (url.startsWith("demoapp://")) {
                final String scheme = getScheme(url);
                if (scheme.equals("demoapp")) {
                    //检测schme
                    final String host = getHost(scheme, url);
                    if (host != null && host.equals("www.demoapp.example")) {
                        entity = new IntentExtraEntity();
                        {
                            entity.scheme = scheme;
                            entity.host = getHost(scheme, url);
                            final String pageName = getPageName(host, url);
                            entity.pageName = pageName;
                            final HashMap<String, String> params = getParams(pageName, url);
                            if (params != null) {
                                entity.params = params;
                            }
                        }
                    }

                }
            } else if (url.startsWith("miniapp://")) {
                final String scheme = getScheme(url);
                if (scheme.equals("miniapp")) {
                    final String host = getHost(scheme, url);
                    final String miniAppPath = getMiniAppPath(url.indexOf("miniapp://") + "miniapp://".length(), url);
                    final HashMap<String, String> params = getParams(null, url);
                    // A miniapp link is accepted only when getParams returns a map, which needs
                    // text after a '?'. Otherwise null is returned even though the scheme and path
                    // were found.
                    if (params != null) {
                        getPageName(host, url);
                        entity = new IntentExtraEntity();
                        entity.params = params;
                        entity.miniAppPath = miniAppPath;
                        entity.scheme = scheme;
                        entity.host = host;
                        entity.pageName = "miniapp";
                    }
                }
            }
        }
        return entity;
    }

    /**
     * 小程序的跳转地址匹配
     *
     * @param start
     * @param url
     * @return
     */
    private static String getMiniAppPath(int start, String url) {
        if (url != null && url.length() > 0) {
            // Because lastIndexOf is used, a path that holds its own '?' keeps everything up to
            // the final one. When no '?' lies past start, the path runs to the end of the string.
            int end = url.lastIndexOf("?");
            if (start < end) {
                return url.substring(start, end);
            } else {
                return url.substring(start);
            }
        }
        return null;
    }


    /**
     * Splits the text after the last '?' on '&', then splits each piece on '='. Given "a=1&b&c=",
     * only a=1 is kept; "k=x=y" stores "x"; a repeated key keeps its last value. Returns null when
     * no '?' exists past index 0 or nothing follows it. It can return an empty map when no piece
     * has both a key and a value.
     */
    private static final HashMap<String, String> getParams(String pageName, String url) {
        if (url != null && url.length() > 0) {
            final int index = url.lastIndexOf("?");
            if (index > 0) {
                String params = url.substring(index + 1);
                if (params != null && params.length() > 0) {
                    String data[] = params.split("&");
                    if (data != null && data.length > 0) {
                        HashMap<String, String> values = new HashMap<>();
                        for (String param : data) {
                            if (param != null && param.length() > 0) {
                                final String extra[] = param.split("=");
                                if (extra != null && extra.length >= 2) {
                                    values.put(extra[0], extra[1]);
                                }
                            }
                        }
                        return values;
                    }
                }
            }
        }
        return null;
    }

    private static final String getPageName(String host, String url) {
        // The result starts one character past the first occurrence of host and ends at the first
        // '?' in the whole url, so host must occur in url before that '?'.
        if (url != null && url.length() > 0 && host != null && host.length() > 0) {
            int index = url.indexOf(host) + host.length() + 1;
            int end = url.indexOf("?");
            return url.substring(index, end < 0 ? url.length() : end);
        }
        return null;
    }

    /**
     * 从url中获取host
     *
     * @param scheme
     * @param url
     * @return
     */
    private static final String getHost(String scheme, String url) {
        if (url != null && url.length() > 0 && scheme != null && scheme.length() > 0) {
            int index = scheme.length() + 3;
            int end = url.indexOf("/", index);
            if (end > 0) {
                return url.substring(index, end);
            }
            end = url.indexOf("?");
            if (end > 0 && end > index) {
                return url.substring(index, end);
            }
        }
        return null;
    }

    /**
     * 从url中获取超链接协议
     *
     * @param url
     * @return
     */
    private static final String getScheme(String url) {
        if (url != null && url.length() > 0) {
            int end = url.indexOf("//");
            if (end > 0) {
                return url.substring(0, end - 1);
            }
        }
        return null;
    }

    /**
     * The sample link has two '?'. Its mini-app path therefore runs up to the second '?', and
     * params hold only the single pair after it. The host is "pages".
     */
    public static final void main(String value[]) {

        final String url1 = "miniapp://pages/webView/index?url=https://www.partner.example/lab/u/f5a1cfad3b479ce1&channel=demo&subchannel=MP_NO_C1_APP_banner&appid=WX_APP_ID_PLACEHOLDER?miniappid=MINI_APP_ID_PLACEHOLDER";
        IntentExtraEntity intentEntity = IntentProxy.parseUrl(url1);
        System.out.println(intentEntity);
    }


    /**
     * Serializable, so it can be passed whole as an Intent extra. params starts as an empty map,
     * not null.
     */
    public static class IntentExtraEntity implements Serializable {
        /**
         * 跳转页面
         */
        public String pageName;
        /**
         * 参数
         */
        public HashMap<String, String> params = new HashMap<>();
        /**
         * 小程序的页面路径
         */
        public String miniAppPath;
        /**
         * scheme
         */
        public String scheme;
        /**
         * host
         */
        public String host;

        @Override
        public String toString() {
            return "pageName:" + pageName + " scheme:" + scheme + " params:" + params + " miniAppPath:" + miniAppPath + " host:" + host;
        }

        public void addParams(String key, String value) {
            this.params.put(key, value);
        }

        /**
         * 是否是小程序的首页
         *
         * @return
         */
        public boolean isMiniAppMainPage() {
            // True for any entity whose host is exactly this string. That covers accepted demoapp
            // links, plus any http(s) or miniapp link naming the same host.
            return "www.demoapp.example".equals(this.host);
        }

        /**
         * 根据页面名称返回具体的服务类型
         *
         * @return
         */
        public JumpPageSchemeEnum getJumpPageSchemeEnumByPage() {
            // For miniapp entities the name looked up is "miniapp". For http(s) entities it is the
            // web view's page name.
            return JumpPageSchemeEnum.getStrategyByPageName(this.pageName);
        }
    }


}
