package obfuscated.app.core;

/** Takes the parameters of a URL query. */
public interface ParamSink {
    void addEncodedParam(String name, String value);
}
