/*
 * Abstract binding holding a message text, an included title bar binding and a WebView, which a
 * subclass resolves and passes in; this class only stores them.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TitleBarBinding titleBar;

  public final WebView webView;

  public WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, TitleBarBinding titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
