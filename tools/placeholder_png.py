#!/usr/bin/env python3
"""Writes a plain placeholder image: one solid colour, as a small PNG.
Usage: python3 tools/placeholder_png.py src/main/res/drawable/NAME.png RRGGBB [SIZE]"""
import struct
import sys
import zlib


def chunk(kind, data):
    return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data) & 0xffffffff)


def main(path, colour, size=24):
    rgb = bytes.fromhex(colour)
    rows = b''.join(b'\0' + rgb * size for _ in range(size))
    png = b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 2, 0, 0, 0))
    png += chunk(b'IDAT', zlib.compress(rows)) + chunk(b'IEND', b'')
    with open(path, 'wb') as out:
        out.write(png)


main(sys.argv[1], sys.argv[2], *(int(a) for a in sys.argv[3:]))
