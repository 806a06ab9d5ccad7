// Stand-in for me.dm7.barcodescanner:zbar (its scanner view needs native code and a camera): a
// decoded barcode.
package me.dm7.barcodescanner.zbar;

public class Result {
    private String contents;

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }
}
