#!/bin/bash
# Installs the build's Debian packages when missing, then builds the app and runs its Robolectric tests.
set -euo pipefail
cd "$(dirname "$0")/../.."
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi
mvn -B test "$@"
