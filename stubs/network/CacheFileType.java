// Stand-in for Lottie's network.FileExtension (with GZIP, which the served Lottie 6.3.0 lacks):
// the file types of the network cache and their file extensions.
package network;

public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }
}
