// Stands in for a browser's applet host, which no longer runs here (appletviewer is gone from
// Java 17): it reads the applet tag of a page that the designer wrote, loads the applet from the
// JAR beside the page, and shows it in a window of the page's size.
// Run: java examples/AppletHost.java <project dir>/<name>.html
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    File page = new File(args[0]).getAbsoluteFile();
    String html = new String(Files.readAllBytes(page.toPath()));
    // The code attribute may name the class file, but loadClass wants a class name, so a trailing
    // ".class" is cut: "Foo.class" gives "Foo".
    String code = attribute(html, "code").replaceAll("\\.class$", "");
    URL documentBase = page.toURI().toURL();
    // The archive is resolved against the page's URL, so a bare name such as "Demo.jar" means the
    // JAR in the page's folder.
    URL archive = new URL(documentBase, attribute(html, "archive"));
    int width = Integer.parseInt(attribute(html, "width"));
    int height = Integer.parseInt(attribute(html, "height"));

    ClassLoader loader = new URLClassLoader(new URL[] {archive});
    Applet applet = (Applet) loader.loadClass(code).getDeclaredConstructor().newInstance();
    // The stub goes in before init, so the applet can already ask for its document base while it
    // builds itself.
    applet.setStub(new Stub(documentBase));
    applet.setPreferredSize(new Dimension(width, height));

    Frame frame = new Frame(page.getName());
    frame.add(applet, BorderLayout.CENTER);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.pack();
    frame.setVisible(true);
    // init and start run only after pack and setVisible, so the applet is laid out at the page's
    // size when it starts.
    applet.init();
    applet.start();
  }

  /** The value of name=value inside the page's applet tag */
  static String attribute(String html, String name) {
    // Only the first applet tag counts. The reluctant group ends it at the first '>', and DOTALL
    // lets the tag span lines.
    Matcher tag = Pattern.compile("<applet(.*?)>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(html);
    if (!tag.find()) {
      throw new IllegalArgumentException("no applet tag");
    }
    // The value ends at a quote, white space or '>', so a quoted value with spaces yields its
    // first word only.
    Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"?([^\"\\s>]+)", Pattern.CASE_INSENSITIVE).matcher(tag.group(1));
    if (!m.find()) {
      throw new IllegalArgumentException("no " + name + " in the applet tag");
    }
    return m.group(1);
  }

  /**
   * One object serves as both stub and context. The code base is the page's own URL, and no param
   * tags are read.
   */
  static class Stub implements AppletStub, AppletContext {
    private final URL documentBase;

    Stub(URL documentBase) {
      this.documentBase = documentBase;
    }

    public boolean isActive() { return true; }
    public URL getDocumentBase() { return documentBase; }
    public URL getCodeBase() { return documentBase; }
    /**
     * Always null, so the applet finds every parameter absent.
     */
    public String getParameter(String name) { return null; }
    public AppletContext getAppletContext() { return this; }
    public void appletResize(int width, int height) {}

    // Where a browser would open the page, print it
    public void showDocument(URL url, String target) {
      System.out.println("showDocument " + url + " target=" + target);
    }
    public void showDocument(URL url) { showDocument(url, "_self"); }
    public void showStatus(String status) {}
    public AudioClip getAudioClip(URL url) { return null; }
    public Image getImage(URL url) { return null; }
    public Applet getApplet(String name) { return null; }
    public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
    public void setStream(String key, InputStream stream) {}
    public InputStream getStream(String key) { return null; }
    public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
  }
}
