package unnamed

object PathUtils {
    /** The forward slash (`/`). */
    @JvmField
    val SLASH = "/".encodeUtf8()

    @JvmField
    val BACKSLASH = "\\".encodeUtf8()

    /** The slash options (`/` and `\`). */
    @JvmField
    val SLASHES = "/\\".encodeUtf8()

    @JvmField
    val DOT = ".".encodeUtf8()

    @JvmField
    val DOTDOT = "..".encodeUtf8()

    /** Returns the number of bytes in the path root of [bytes], or -1 if it has no root. */
    @JvmStatic
    fun rootLength(bytes: RequestKey): Int {
        val byteString = bytes.bytes
        // An empty path has no root.
        if (byteString.size() == 0) return -1

        // 典型的根有前导斜线。
        if (byteString.getByte(0) == '/'.code.toByte()) return 1

        // 反斜杠可以分开根和路径。
        if (byteString.getByte(0) == '\\'.code.toByte()) {
            // 它可以是一个 UNC 路径，从第三个字节起查找反斜杠。
            if (byteString.size() > 2 && byteString.getByte(1) == '\\'.code.toByte()) {
                // 主机名之后应该还有一个反斜杠。
                val uncIndex = byteString.indexOfBytes(2, BACKSLASH.internalArray())
                // For `\\host\share` the backslash after the host is at index 6, so the root is
                // `\\host`. A bare `\\host` with no further backslash takes its whole length.
                return when {
                    uncIndex == -1 -> byteString.size() // UNC通常没有尾随斜杠。
                    else -> uncIndex
                }
            }

            // 否则，我们假设“\Documents\Library\Developer”。
            return 1
        }

        // 尝试“x:\Users”
        if (byteString.size() > 2 && byteString.getByte(1) == ':'.code.toByte() && byteString.getByte(2) == '\\'.code.toByte()) {
            val c = byteString.getByte(0).toInt().toChar()
            if ((c in 'a'..'z') || (c in 'A'..'Z')) {
                return 3
            }
        }

        return -1
    }

    /** Joins [bytes1] onto [bytes] and normalizes the result; a rooted [bytes1] is returned as is. */
    @JvmStatic
    fun resolve(bytes: RequestKey, bytes1: RequestKey, forceDotDot: Boolean): RequestKey {
        // If path is absolute or if it has a drive letter, that becomes the whole path.
        if (rootLength(bytes1) != -1 || bytes1.root() != null) return bytes1
        // The separator comes from the base path, then from the child, then from the platform
        // default.
        val separator = findSeparator(bytes) ?: findSeparator(bytes1)
            ?: separatorOf(RequestKey.DIRECTORY_SEPARATOR)
        val buffer = Buffer2().apply {
            write(bytes.bytes)
            // No separator is added to an empty base, so resolving onto an empty path yields just
            // the child.
            if (size > 0) write(separator)
            write(bytes1.bytes)
        }
        return buffer.normalize(forceDotDot)
    }

    @JvmStatic
    fun findSeparator(bytes: RequestKey): TextStyle? {
        return when {
            TextStyle.indexOf(bytes.bytes, SLASH) != -1 -> SLASH
            TextStyle.indexOf(bytes.bytes, BACKSLASH) != -1 -> BACKSLASH
            else -> null
        }
    }

    /**
     * 读取缓冲区中的路径，去掉 `.` 和空的名称元素，并合并开头重复的斜杠。
     * 若 [fullyNormalize] 为 true，`..` 会移除它前面的名称，
     * 例如，给定`foo/bar/../baz`这会返回`foo/baz`。
     */
    @JvmStatic
    fun Buffer2.normalize(fullyNormalize: Boolean): RequestKey {
        val result = Buffer2()

        var separator: TextStyle? = null
        var leadingSlashCount = 0

        // Consume all leading slashes and backslashes.
        while (startsWith(SLASH) || startsWith(BACKSLASH)) {
            // The first leading separator decides which separator the output uses. Every leading
            // separator is counted.
            val nextByte = readByte()
            if (separator == null) separator = separatorOf(nextByte)
            leadingSlashCount++
        }

        // Two or more leading backslashes mark a UNC path and keep both. Leading slashes, as in
        // `//a`, collapse to one.
        val uncPath = leadingSlashCount >= 2 && separator == BACKSLASH

        when {
            uncPath -> {
                result.write(separator!!)
                result.write(separator)
            }
            leadingSlashCount > 0 -> {
                result.write(separator!!)
            }
            else -> {
                // A relative path takes its separator from the first `/` or `\` it contains. If it
                // has neither, the platform default is used.
                val indexOf = indexOfElement(SLASHES)
                if (separator == null) {
                    separator = if (indexOf == -1L) separatorOf(RequestKey.DIRECTORY_SEPARATOR) else separatorOf(getByte(indexOf))
                }

                // A drive letter such as `C:` starts the root.
                if (separator == BACKSLASH
                    && size >= 2L
                    && getByte(1L).toInt() == ':'.code
                ) {
                    val c = getByte(0L).toInt().toChar()
                    if ((c in 'a'..'z') || (c in 'A'..'Z')) {
                        // `C:\x` keeps `C:\` as its root. `C:x` keeps only `C:`.
                        if (indexOf == 2L) {
                            result.write(this, 3L)
                        } else {
                            result.write(this, 2L)
                        }
                    }
                }
            }
        }

        // Any written root counts as absolute, including a bare drive such as `C:`.
        val absolute = result.size > 0L
        val names = mutableListOf<TextStyle>()

        while (!exhausted()) {
            val delimiterOffset = indexOfElement(SLASHES)
            val element = if (delimiterOffset == -1L) {
                readByteString(size)
            } else {
                val element = readByteString(delimiterOffset)
                // Get rid of the delimiter too.
                readByte()
                element
            }

            when (element) {
                DOTDOT -> {
                    when {
                        // There is nothing above the root, so drop the '..'.
                        absolute && names.isEmpty() -> {
                        }
                        // Pop the last name, but never the UNC host.
                        fullyNormalize && (absolute || (names.isNotEmpty() && names.last() != DOTDOT)) -> {
                            // In a UNC path the first name is the host, so `\\host\..` still keeps
                            // `host`.
                            if (!uncPath || names.size != 1) names.removeLastOrNull()
                        }
                        else -> names.add(element)
                    }
                }
                // Empty elements come from doubled separators, so `a//b` becomes `a/b`.
                DOT, TextStyle.EMPTY -> {
                    // Don't append this to the names. It's redundant.
                }
                else -> names.add(element)
            }
        }

        for (i in names.indices) {
            if (i > 0) result.write(separator!!)
            result.write(names[i])
        }

        // For example, `foo/..` with full normalization leaves no names, so the result is `.`.
        if (result.size == 0L) {
            // The string was '.' or './' or something nuts like 'foo/..'
            result.write(DOT)
        }

        return RequestKey(result.readByteString(result.size))
    }

    @JvmStatic
    fun separatorOf(byte: Byte): TextStyle = when (byte) {
        // 47 and 92 are the ASCII codes for `/` and `\`.
        47.toByte() -> SLASH
        92.toByte() -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $byte")
    }

    @JvmStatic
    fun separatorOf(separator: String): TextStyle = when (separator) {
        "/" -> SLASH
        "\\" -> BACKSLASH
        else -> throw IllegalArgumentException("not a directory separator: $separator")
    }
}
