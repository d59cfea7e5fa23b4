#!/usr/bin/env python3
"""Points class files that still name the old support library at the AndroidX classes (what the Android build's
jetifier does for such AARs). Rewrites only the exact class names in MAP, in the constant pool's UTF-8 entries.
Usage: jetify.py CLASSES_DIR < list of class file paths relative to CLASSES_DIR"""
import struct, sys, os

MAP = {
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP.items():
        text = text.replace('L' + old + ';', 'L' + new + ';')
        if text == old:
            return new
    return text


def jetify(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i, changed = 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            new = rename(text)
            if new != text:
                changed = True
            raw = new.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(raw)) + raw
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:]) if changed else None


base = sys.argv[1]
for name in sys.stdin.read().split():
    path = os.path.join(base, name)
    with open(path, 'rb') as f:
        data = f.read()
    if b'android/support/v4/app/' in data:
        new = jetify(data)
        if new:
            with open(path, 'wb') as f:
                f.write(new)
