/*
 * Callback that receives an option dialog together with its text.
 */
package obfuscated.app.core;

public interface TextListener
{
  void onText(OptionDialog dialog,
              CharSequence text);
}
