// Stand-in for me.dm7.barcodescanner:zbar (its scanner view needs native code and a camera): the
// barcode formats a scanner looks for.
package me.dm7.barcodescanner.zbar;

public class BarcodeFormat {
    public static final BarcodeFormat QRCODE = new BarcodeFormat("QRCODE");

    private final String name;

    private BarcodeFormat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
