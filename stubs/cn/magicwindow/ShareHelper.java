// Stand-in for MagicWindow's ShareHelper (not served): the tree only declares fields of this type;
// it shares nothing.
package cn.magicwindow;

public class ShareHelper {
}
