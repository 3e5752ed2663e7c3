// Stand-in for the ads SDK's webview initialisation result (the ads SDK is not rebuilt here).
package app.signals;

public class WebViewResult {
}
