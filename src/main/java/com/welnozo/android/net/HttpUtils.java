/*
 * Static helpers for HTTP calls, file downloads and TLS setup. The first doPost sends its
 * parameters in the query string to a fixed token endpoint, while the two path-taking doPost
 * variants merge in ParamsUtil's common parameters, form-encode them into the body and send it
 * over a connection from createDefaultURLConnection, which adds the form Content-Type and an
 * authorized header. Every doPost returns the UTF-8 body only on HTTP 200 and null on any other
 * status or exception. download streams a URL into a file and reports progress as it goes. The TLS
 * methods build SSLContext instances and store each one in the shared static sslContext.
 */
package com.welnozo.android.net;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.welnozo.android.App;
import com.welnozo.android.request.RequestUrl;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class HttpUtils implements IHttpConstants {
    /**
     * Shared by getSSLContext and initSSLContext, which both assign it, so whichever of them ran
     * last decides its value.
     */
    public static SSLContext sslContext;

    public static String doPost(Map<String, Object> map) {
        // Parameters go in the query string with URL-encoded values, and the POST body
        // stays empty.
        String path = RequestUrl.BASE_URL + "ds//token/getToken";
        // Parameters are collected with a leading "&", and the first one is later turned into "?".
        // For example, {a=1, b="x y"} gives "&a=1&b=x+y" and then "?a=1&b=x+y", in the map's
        // iteration order.
        String param = "";

        for(Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object p = entry.getValue();
            try {
                param = param + "&" + key + "=" + URLEncoder.encode(String.valueOf(p), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // With an empty map, param stays "" and the URL is used without a query string.
        if(!param.equals("")) {
            path = path + param.replaceFirst("&", "?");
        }

        // The loop makes a single attempt, because its bound is 1.
        for(int count = 0; count < 1; ++count) {
            HttpURLConnection connection = null;
            InputStream inputStream = null;

            String result;
            try {
                URL url = new URL(path);
                connection = (HttpURLConnection)url.openConnection();
                connection.setRequestProperty("accept", "*/*");
                connection.setRequestProperty("connection", "Keep-Alive");
                connection.setRequestMethod("POST");
                connection.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
                connection.setUseCaches(false);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setReadTimeout(20000);
                connection.setConnectTimeout(20000);
                // Any status other than 200 falls through to a null result, and the response body
                // is not read.
                if(connection.getResponseCode() == 200) {
                    inputStream = connection.getInputStream();
                    String response = ParamsUtil.readStreamToString(inputStream, "UTF-8");
                    return response;
                }

                result = null;
            } catch (Exception exception) {
                exception.printStackTrace();
                return null;
            } finally {
                // The finally block runs on every exit, including the early return of the
                // response, so the connection is always disconnected.
                if(connection != null) {
                    connection.disconnect();
                }

                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }

            }

            return result;
        }

        return null;
    }

    /**
     * The caller's map is changed in place: common parameters are added to it and replace any
     * entries with the same keys. The merged map is then sent as an
     * application/x-www-form-urlencoded body.
     */
    public static String doPost(String path, Map<String, Object> maps) {
        if(maps == null) {
            // With no caller map, only the common parameters are sent.
            maps = ParamsUtil.getCommonParams();
        } else {
            maps.putAll(ParamsUtil.getCommonParams());
        }

        StringBuffer buffer = new StringBuffer("");
        if(maps != null) {
            for(String entity : maps.keySet()) {
                try {
                    buffer.append(entity);
                    buffer.append("=");
                    // Values go through String.valueOf, so a null value is sent as "null".
                    buffer.append(URLEncoder.encode(String.valueOf(maps.get(entity)), "utf-8"));
                    buffer.append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // Each pair ends with "&", so the last character is cut off. For example, {a=1, t=2}
        // builds "a=1&t=2&" and sends "a=1&t=2".
        String param = buffer.toString().substring(0, buffer.length() - 1);
        HttpURLConnection connection = null;
        PrintWriter printWriter = null;
        InputStream inputStream = null;

        String result;
        try {
            // createDefaultURLConnection returns null on a bad URL. The NullPointerException that
            // follows is caught below, and the method returns null.
            connection = createDefaultURLConnection(path, "POST");
            if(maps != null && !maps.toString().equals("")) {
                // Writing the body before getResponseCode matters, because asking for the response
                // code sends the request, after which no output stream can be opened.
                printWriter = new PrintWriter(connection.getOutputStream());
                printWriter.print(param);
                printWriter.flush();
            }

            if(connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                String response = ParamsUtil.readStreamToString(inputStream, "UTF-8");
                return response;
            }

            result = null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } finally {
            if(connection != null) {
                connection.disconnect();
            }

            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }

            if(printWriter != null) {
                printWriter.close();
            }

        }

        return result;
    }

    /**
     * Works the same way as the two-argument overload, except that content_type is passed to
     * ParamsUtil.getCommonParams. The request header still comes from setAppParams, so it stays
     * application/x-www-form-urlencoded.
     */
    public static String doPost(String path, Map<String, Object> maps, String content_type) {
        if(maps == null) {
            maps = ParamsUtil.getCommonParams(content_type);
        } else {
            maps.putAll(ParamsUtil.getCommonParams(content_type));
        }

        StringBuffer buffer = new StringBuffer("");
        if(maps != null) {
            for(String entity : maps.keySet()) {
                try {
                    buffer.append(entity);
                    buffer.append("=");
                    buffer.append(URLEncoder.encode(String.valueOf(maps.get(entity)), "utf-8"));
                    buffer.append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }

        // Cuts off the trailing "&" in the same way as the two-argument overload.
        String param = buffer.toString().substring(0, buffer.length() - 1);
        HttpURLConnection connection = null;
        PrintWriter printWriter = null;
        InputStream inputStream = null;

        String result;
        try {
            connection = createDefaultURLConnection(path, "POST");
            if(maps != null && !maps.toString().equals("")) {
                printWriter = new PrintWriter(connection.getOutputStream());
                printWriter.print(param);
                printWriter.flush();
            }

            if(connection.getResponseCode() == 200) {
                inputStream = connection.getInputStream();
                String response = ParamsUtil.readStreamToString(inputStream, "UTF-8");
                return response;
            }

            result = null;
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } finally {
            if(connection != null) {
                connection.disconnect();
            }

            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }

            if(printWriter != null) {
                printWriter.close();
            }

        }

        return result;
    }

    /**
     * Returns a connection that is configured but not yet connected, or null if the URL is
     * malformed or opening the connection or setting the method throws an IOException.
     */
    private static HttpURLConnection createDefaultURLConnection(String urlString, String method) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestMethod(method);
            setAppParams(connection);
            connection.setUseCaches(false);
            // Only POST turns on output, so a GET connection cannot have a body written to it.
            if("POST".equals(method)) {
                connection.setDoOutput(true);
                connection.setDoInput(true);
            }

            // Read and connect timeouts are each 20 seconds.
            connection.setReadTimeout(20000);
            connection.setConnectTimeout(20000);
            return connection;
        } catch (MalformedURLException malformedException) {
            malformedException.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        return null;
    }

    /**
     * These headers are attached to every request made through createDefaultURLConnection.
     */
    private static void setAppParams(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setRequestProperty("authorized", ParamsUtil.getAuthorized());
    }

    /**
     * Returns false at once when NetUtil reports no active network. Otherwise it returns true only
     * after every byte has been written and flushed.
     */
    public static boolean download(String path, String filePath, DownloadProgressListener progressListender) {
        if(!NetUtil.isNetworkActive(App.getInstance())) {
            return false;
        } else {
            InputStream stream = null;
            URL url = null;
            FileOutputStream outputStream = null;
            // current holds the running byte count, and it is a long so that large downloads do
            // not overflow it.
            long current = 0L;

            boolean result;
            try {
                url = new URL(path);
                HttpURLConnection connection = (HttpURLConnection)url.openConnection();
                // Only a connect timeout is set, so a stalled read can block without any limit.
                connection.setConnectTimeout(20000);
                stream = connection.getInputStream();
                // total is the response's Content-Length, or -1 when the server does not send
                // one.
                int total = connection.getContentLength();
                byte[] data = new byte[8192];
                outputStream = new FileOutputStream(filePath);

                int read;
                // The listener sees the cumulative count before each chunk is written. For a
                // 20000-byte body read in full 8 KB chunks, the calls are (20000, 8192), (20000,
                // 16384) and (20000, 20000).
                while((read = stream.read(data)) != -1) {
                    current += read;
                    if(progressListender != null) {
                        progressListender.onDownload(total, current);
                    }

                    outputStream.write(data, 0, read);
                    Log.e("Down", "" + read);
                }

                outputStream.flush();
                return true;
            } catch (Exception ignored) {
                // Any failure, including one after the file was opened, returns false. Bytes that
                // were already written stay in the file at filePath.
                result = false;
            } finally {
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }

                if(stream != null) {
                    try {
                        stream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }

            }

            return result;
        }
    }

    /**
     * Loads a password-protected BKS store from an asset; the stream is closed whether or not load
     * succeeds.
     */
    public static KeyStore getKeyStore(AssetManager assets, String keyStorePW, String cerFileName) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("BKS");
        // open throws before the try block is entered, so a missing asset leaves no stream to
        // close.
        InputStream ins = assets.open(cerFileName);
        char[] chars = keyStorePW.toCharArray();
        try {
            keyStore.load(ins, chars);
        } finally {
            ins.close();
        }
        return keyStore;
    }

    /**
     * Trust comes only from the CA certificate in trustedCAFileName, and no key managers are
     * supplied, so no client certificate is presented. If getHttpsKeyStore returns null,
     * factory.init(null) falls back to the platform's default trust store.
     */
    public static SSLContext getSSLContext(AssetManager assets, String keyStorePW, String cerFileName, String trustedCAFileName) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(getHttpsKeyStore(assets, trustedCAFileName));
        // The shared field is replaced before init runs.
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, factory.getTrustManagers(), new SecureRandom());
        return sslContext;
    }

    /**
     * Only a GeneralSecurityException is caught and logged. Other failures, such as an
     * IOException, reach the caller.
     */
    public static void initHttpsURLConnection(Context context, String keyStorePW, String cerFileName, String trustedCAFileName) throws Exception {
        try {
            AssetManager assets = context.getAssets();
            getSSLContext(assets, keyStorePW, cerFileName, trustedCAFileName);
        } catch (GeneralSecurityException securityException) {
            securityException.printStackTrace();
        }

    }

    /**
     * Builds an empty keystore of the default type that holds one X.509 certificate under the
     * alias "trust". Any failure while opening, parsing or storing the certificate returns null.
     */
    public static KeyStore getHttpsKeyStore(AssetManager assets, String cerFileName) {
        InputStream ins = null;
        KeyStore keyStore = null;

        try {
            ins = assets.open(cerFileName);
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(ins);
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null parameters creates an empty store, which is required before
            // setCertificateEntry can be called.
            keyStore.load((KeyStore.LoadStoreParameter)null);
            keyStore.setCertificateEntry("trust", certificate);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        } finally {
            if(ins != null) {
                try {
                    ins.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }

        }

        return keyStore;
    }

    /**
     * Builds a TLS context that trusts the platform's default CAs, because a null KeyStore selects
     * the system trust store, and stores it in sslContext in place of any earlier context.
     */
    public static void initSSLContext(Context context) throws Exception {
        sslContext = SSLContext.getInstance("TLS");
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        sslContext.init(null, factory.getTrustManagers(), new SecureRandom());
    }
}
