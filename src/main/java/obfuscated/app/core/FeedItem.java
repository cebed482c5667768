package obfuscated.app.core;

/** An item of a feed list, as ItemSelectListener reports it. */
public class FeedItem {
}
