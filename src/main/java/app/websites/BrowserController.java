package app.websites;

public class BrowserController {
}
