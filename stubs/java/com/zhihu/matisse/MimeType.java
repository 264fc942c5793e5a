// Stand-in for Matisse (com.zhihu.matisse): the image types a pick may be limited to.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    /**
     * Only two types exist here, while Matisse's enum also lists types such as GIF, WEBP and video
     * formats, each with its MIME string and file extensions.
     */
    JPEG, PNG;

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        return EnumSet.of(type, rest);
    }
}
