package obfuscated.app.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassing keeps ArrayList<String> visible to Gson despite type erasure: the uids of the
 * challenge points that a recording has reached.
 */
class ChallengeUidTypeToken extends TypeToken<ArrayList<String>> { public ChallengeUidTypeToken() {}}
