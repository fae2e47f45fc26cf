package com.selrano.descarga.presentation.viewmodels.config

// Formats a single byte as two lowercase hex digits.
internal object ConfigViewModelValidateDevPasscodeHashedPasscodeClosure : (Byte) -> CharSequence {
    /**
     * Zero-padded to two digits, so byte 10 gives "0a".
     */
    override fun invoke(byte: Byte): CharSequence =
        "%02x".format(byte)
}
