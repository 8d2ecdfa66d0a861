/*
 * File name suffixes for export output. The temporary form prefixes .temp, so ZIP gives .temp.zip,
 * and all() returns a new array on each call.
 */
package unnamed;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String suffix;

    ExportFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getTempSuffix(){
        return ".temp" + suffix;
    }

    @Override
    public String toString(){
        return suffix;
    }

    public static ExportFormat[] all(){
        return new ExportFormat[]{JSON, ZIP};
    }
}
