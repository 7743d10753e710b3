#!/bin/sh
# Installs MariaDB (Debian's mariadb-server) when it is missing, starts it, creates the database
# netempresa and its user, and loads the schema. Run as root; running it again is harmless.
set -e
cd "$(dirname "$0")"

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi

if ! mariadb-admin ping --silent >/dev/null 2>&1; then
	service mariadb start
fi

mariadb <<SQL
CREATE DATABASE IF NOT EXISTS netempresa CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'netempresa'@'localhost' IDENTIFIED BY 'netempresa';
GRANT ALL PRIVILEGES ON netempresa.* TO 'netempresa'@'localhost';
SQL
mariadb netempresa < schema.sql
echo "MariaDB: banco netempresa pronto em localhost:3306 (usuario netempresa)"
